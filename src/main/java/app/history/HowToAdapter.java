/*
 * Binds a list of HowToStep items to RecyclerView rows built from lay_item_how, each with a title,
 * a description and an optional image. onCreateViewHolder inflates a row and keeps its three views
 * in a StepViewHolder. onBindViewHolder fills those views for a position. When the step has an
 * image resource, it builds a request through the a.c.a classes with a per-package signature
 * object and then hands it the row's ImageView.
 */
package app.history;

import a.c.a.h_2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import almevio.no.watermark.video.downloader.R;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

public class HowToAdapter extends RecyclerView.Adapter<HowToAdapter.StepViewHolder> {

    public List<HowToStep> items;
    public Context context;

    public HowToAdapter(Context context, List<HowToStep> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list is kept as given, not copied, so changes to it need a notify call on this
        // adapter.
        return items.size();
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {
        HowToStep item = items.get(position);
        holder.title.setText(item.title);
        holder.text.setText(item.description);
        // Zero means no image; both branches set visibility because a recycled holder may still
        // carry the previous row's state.
        if (item.imageRes == 0) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            h_2 requestManager = a.c.a.c.d(context);
            Integer imageRes = item.imageRes;
            a.c.a.g_2 request = requestManager.a();
            request.i = imageRes;
            request.k = true;
            // Signature tied to the installed version code, cached per package name
            Context requestContext = request.b;
            ConcurrentMap<String, a.c.a.l.f_2> signatures = a.c.a.q.a_2.a;
            String packageName = requestContext.getPackageName();
            // Only the first bind per package builds this object; later binds reuse the one stored
            // in the shared map.
            a.c.a.l.f_2 signature = signatures.get(packageName);
            if (signature == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    requestContext.getPackageName();
                    packageInfo = null;
                }
                // If the package info lookup fails, a random UUID takes the place of the version
                // code.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                signature = new a.c.a.q.c(version);
                // putIfAbsent keeps whichever object was stored first when two binds race, so all
                // callers end up with the same one.
                a.c.a.l.f_2 existing = signatures.putIfAbsent(packageName, signature);
                if (existing != null) {
                    signature = existing;
                }
            }
            request.b(new a.c.a.p.d_2().m(signature));
            request.h(0.01F);
            request.f(holder.image);
        }
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_item_how, parent, false);
        return new StepViewHolder(itemView);
    }

    public class StepViewHolder extends RecyclerView.ViewHolder {
        public TextView title, text;
        public ImageView image;

        public StepViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txvStepTitle);
            text = itemView.findViewById(R.id.txvStepText);
            image = itemView.findViewById(R.id.txvStepImage);
        }
    }
}

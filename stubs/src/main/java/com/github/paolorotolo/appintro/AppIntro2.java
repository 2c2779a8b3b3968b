// Stand-in for AppIntro's AppIntro2 activity, written from this project's calls to it.
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * An intro screen: the slides added with addSlide show one at a time in a frame above a bar
 * of Skip, Next and Done buttons. Next moves to the following slide; Done (on the last slide)
 * and Skip call onDonePressed / onSkipPressed with the slide on screen.
 */
public abstract class AppIntro2 extends AppCompatActivity {

    private final List<Fragment> slides = new ArrayList<>();
    private int current = -1;
    private int containerId;
    private LinearLayout buttonBar;
    private Button skipButton;
    private Button nextButton;
    private Button doneButton;
    private boolean skipButtonShown = true;
    private boolean progressButtonEnabled = true;
    private boolean goBackLocked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The screen has no page indicator and the bar holds plain text buttons; AppIntro2 shows
        // indicator dots between image buttons.
        buttonBar = new LinearLayout(this);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        skipButton = barButton("Skip", v -> onSkipPressed(currentSlide()));
        View spacer = new View(this);
        nextButton = barButton("Next", v -> showSlide(current + 1));
        doneButton = barButton("Done", v -> onDonePressed(currentSlide()));
        buttonBar.addView(skipButton);
        buttonBar.addView(spacer, new LinearLayout.LayoutParams(0, 1, 1f));
        buttonBar.addView(nextButton);
        buttonBar.addView(doneButton);
        root.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        if (!slides.isEmpty()) {
            showSlide(0);
        }
        updateButtons();
    }

    private Button barButton(String text, View.OnClickListener onClick) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(onClick);
        return button;
    }

    /** Adds a slide; the first one added shows at once. */
    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        if (current < 0 && containerId != 0) {
            showSlide(0);
        } else {
            updateButtons();
        }
    }

    public void showSkipButton(boolean show) {
        skipButtonShown = show;
        updateButtons();
    }

    public void setProgressButtonEnabled(boolean enabled) {
        progressButtonEnabled = enabled;
        updateButtons();
    }

    /** When locked, the back key neither returns to the previous slide nor leaves the intro. */
    public void setGoBackLock(boolean lock) {
        goBackLocked = lock;
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }

    @Override
    public void onBackPressed() {
        if (goBackLocked) {
            return;
        }
        if (current > 0) {
            showSlide(current - 1);
        } else {
            super.onBackPressed();
        }
    }

    private Fragment currentSlide() {
        return current >= 0 && current < slides.size() ? slides.get(current) : null;
    }

    private void showSlide(int index) {
        if (index < 0 || index >= slides.size() || index == current) {
            return;
        }
        Fragment oldSlide = currentSlide();
        Fragment newSlide = slides.get(index);
        current = index;
        // Slides change only through the buttons and the back key, by replacing the fragment;
        // AppIntro pages them in a swipeable ViewPager.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, newSlide, "slide_" + index)
                .commit();
        if (newSlide instanceof AppIntroFragment && buttonBar != null) {
            buttonBar.setBackgroundColor(((AppIntroFragment) newSlide).bgColor());
        }
        updateButtons();
        if (oldSlide != null) {
            onSlideChanged(oldSlide, newSlide);
        }
    }

    private void updateButtons() {
        if (buttonBar == null) {
            return;
        }
        boolean last = current >= slides.size() - 1;
        skipButton.setVisibility(skipButtonShown && !last ? View.VISIBLE : View.GONE);
        nextButton.setVisibility(progressButtonEnabled && !last ? View.VISIBLE : View.GONE);
        doneButton.setVisibility(progressButtonEnabled && last ? View.VISIBLE : View.GONE);
    }
}

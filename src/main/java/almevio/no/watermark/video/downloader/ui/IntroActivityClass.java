/*
 * Shows a four-slide intro with the AppIntro2 library, using the same titles, descriptions and
 * images as the guide in ActDownloaded, each on the primary color. When the user presses Done, it
 * records that the first start is over in this activity's preferences and closes itself. The skip
 * and slide-change overrides only pass through to the library.
 */
package almevio.no.watermark.video.downloader.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;

import almevio.no.watermark.video.downloader.R;

public class  IntroActivityClass extends AppIntro2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once and applied to all four slides.
        int myColor = getResources().getColor(R.color.colorPrimary);

        // One SliderPage object is changed between slides. Each addSlide call comes right after
        // newInstance, before the next setTitle changes the page.
        SliderPage sliderPage = new SliderPage();
        sliderPage.setTitle(getString(R.string.Setp_1));
        sliderPage.setDescription(getString(R.string.Turn_on_Auto_Start_Download));
        sliderPage.setImageDrawable(R.drawable.picture11);
        sliderPage.setBgColor(myColor);
        addSlide(AppIntroFragment.newInstance(sliderPage));

        sliderPage.setTitle(getString(R.string.Setp_2));
        sliderPage.setDescription(getString(R.string.Open_tiktok_App_and_click_on_share_button));
        sliderPage.setImageDrawable(R.drawable.picture22);
        sliderPage.setBgColor(myColor);
        addSlide(AppIntroFragment.newInstance(sliderPage));

        sliderPage.setTitle(getString(R.string.Setp_3));
        sliderPage.setDescription(getString(R.string.Click_on_copy_link_button));
        sliderPage.setImageDrawable(R.drawable.picture33);
        sliderPage.setBgColor(myColor);
        addSlide(AppIntroFragment.newInstance(sliderPage));

        sliderPage.setTitle(getString(R.string.Setp_4));
        sliderPage.setDescription(getString(R.string.You_will_be_able_to_see_the_downloading));
        sliderPage.setImageDrawable(R.drawable.picture44);
        sliderPage.setBgColor(myColor);
        addSlide(AppIntroFragment.newInstance(sliderPage));

        // Hide the Skip button.
        showSkipButton(false);
        // With skip hidden, the progress button is the way forward through the slides to Done.
        setProgressButtonEnabled(true);
        setGoBackLock(true);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // getPreferences uses a file named after this activity class, so only code that reads that
        // same file sees firstStart.
        SharedPreferences wmbPreference = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor edit = wmbPreference.edit();
        edit.putBoolean("firstStart", false);
        edit.apply();
        // apply writes in the background, and finish does not wait for it.
        finish();
    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }

}

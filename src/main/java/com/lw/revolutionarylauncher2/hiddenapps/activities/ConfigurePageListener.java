/*
 * Listens to the configure screen's ViewPager. While the page at position 2 is being scrolled, it
 * copies the saved security question from the activity's preferences into SecurityAnswerFragment's
 * static question view. The other two callbacks do nothing.
 */
package com.lw.revolutionarylauncher2.hiddenapps.activities;

import androidx.viewpager.widget.ViewPager;

import com.lw.revolutionarylauncher2.hiddenapps.passcode.SecurityAnswerFragment;

class ConfigurePageListener implements ViewPager.OnPageChangeListener
{
    final ConfigureActivity activity;

    // Shows the saved security question once the third page is reached
    @Override
    public void onPageScrolled(int i, float f, int j)
    {
        if (i == 2)
        {
            // Falls back to "None" when no question has been stored.
            String s = activity.prefs.getString("SAVED_SECURITY_QUE", "None");
            SecurityAnswerFragment.selectedQuestionView.setText(s);
        }
    }

    @Override
    public void onPageSelected(int i)
    {
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    ConfigurePageListener(ConfigureActivity configureactivity)
    {
        activity = configureactivity;

    }
}

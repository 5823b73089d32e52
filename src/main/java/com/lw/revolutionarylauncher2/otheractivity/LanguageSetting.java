/*
 * Shows a full-screen list of interface languages under a themed header, built entirely in code.
 * onCreate loads theme colour, typeface and screen width, then fills a ListView with the display
 * names through LanguageListAdapter and hands taps to LanguageItemClickListener. applyLanguage
 * stores a language code under LANGUAGE_CODE, switches the default locale and resource
 * configuration to it, shows a confirmation toast and closes the screen.
 */
package com.lw.revolutionarylauncher2.otheractivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.revolutionarylauncher2.LauncherUtils;
import com.lw.revolutionarylauncher2.R;
import com.lw.revolutionarylauncher2.model.WordDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class LanguageSetting extends Activity {
    /**
     * Codes and display names are parallel arrays of 23 entries each, kept in the same order, so
     * index i in one matches index i in the other; inserting or reordering in only one of them
     * mismatches the pair.
     */
    String[] languageCodes = new String[]{"ar", "zh-rCN", "zh-rTW", "en", "fr", "de", "el", "hi", "hu", "in", "it", "ja", "ms", "pl", "pt", "ro", "ru", "sr", "es", "th", "tr", "uk", "vi"};
    String[] languageNames = new String[]{"العربية(Arabic) ", "简体中文 (Chinese simplified)", "中國傳統的 (Chinese traditional)", "English", "français (French)", "Deutsche (German)", "ελληνικά (Greek)", "हिंदी (Hindi)", "Magyar (Hungarian)", "bahasa Indonesia (Indonesian)", "italiano (Italian)", "日本語 (Japanese)", "Melayu (Malay)", "Polskie (Polish)", "português (Portugues)", "Română (Romanian)", "русский (Russian)", "Српски (Serbian)", "Español (Spanish)", "ไทย (Thai)", "Türk (Turkish)", "український (Ukrainian)", "Tiếng Việt (Vietnamese)"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = LauncherUtils.getPreferences(this);
        String highlightColor = LauncherUtils.getThemeColor(preferences);
        Typeface typeface = LauncherUtils.loadTypeface(this, preferences);
        int screenWidth = LauncherUtils.getScreenWidth(this);
        // Window.setStatusBarColor exists only from API 21 (Lollipop), so the call is guarded for
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        LauncherUtils.initAds(this);
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(Color.BLACK);
        setContentView(mainLayout);
        mainLayout.addView(buildHeader(this, screenWidth, highlightColor, typeface));

        ArrayList<String> languageList = new ArrayList<>();
        // Only the names go to the list, so the entries are shown and positioned in languageNames
        // order.
        Collections.addAll(languageList, languageNames);
        ListView languageListView = new ListView(this);
        languageListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mainLayout.addView(languageListView);
        languageListView.setAdapter(new LanguageListAdapter(this, this, R.layout.language_textview, languageList, highlightColor, screenWidth, typeface));
        languageListView.setOnItemClickListener(new LanguageItemClickListener(this,preferences,this));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Stores the code first, then builds the locale: new Locale("zh-rTW") would treat the whole
     * string as a language, so the two Chinese resource-style codes are replaced by the predefined
     * traditional and simplified locales, while every other code, e.g. "fr", is used directly.
     */
    final void applyLanguage(Context context, String languageCode, SharedPreferences preferences) {
        preferences.edit().putString("LANGUAGE_CODE", languageCode).apply();
        Locale locale = new Locale(languageCode);
        if (languageCode.equals("zh-rTW")) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else if (languageCode.equals("zh-rCN")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        }
        // Both the JVM default locale and the base context's resources are switched, so later
        // lookups through either use the new language.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        // Duration 0 equals Toast.LENGTH_SHORT; the message is read from the passed context's
        // resources.
        Toast.makeText(context, context.getResources().getString(R.string.languageset), 0).show();
        finish();
    }

    /**
     * Same header construction as the font screen: a screenWidth/8 bar with a rotated back arrow
     * and the title, here wired to LanguageBackListener.
     */
    private LinearLayout buildHeader(Context context, int screenWidth, String highlightColor, Typeface typeface) {
        LinearLayout header = new LinearLayout(context);
        int headerHeight = screenWidth / 8;
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(Color.parseColor("#" + highlightColor));

        ImageView backButton = new ImageView(context);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        backButton.setImageResource(R.drawable.arrow);
        backButton.setColorFilter(Color.BLACK);
        backButton.setRotation(180.0f);
        int padding = screenWidth / 60;
        backButton.setPadding(padding, 0, padding, 0);
        header.addView(backButton);
        WordDrawable.show(backButton, "Back");
        backButton.setOnClickListener(new LanguageBackListener(this));

        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, headerHeight));
        title.setText(context.getResources().getString(R.string.selectlang));
        LauncherUtils.applyTextStyle(title, screenWidth / 18, typeface, 1);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextColor(Color.BLACK);
        header.addView(title);

        return header;
    }
}

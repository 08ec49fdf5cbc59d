package app.core;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

public final class LicensesPage extends PreferenceProvider {
    public final Spanned getLicenseText(int i) {
        Context context = this.context;
        return Html.fromHtml(context.getString(R.string.license_mit, context.getString(i)));
    }

    @Override
    public final PreferenceScreenItem createScreen(SettingsActivity settingsActivity, ScreenBuilder screenBuilder) {
        // The child builder receives the parent and the host. Every entry below is configured on
        // it rather than on the parent until the final build.
        ScreenBuilder screenBuilder2 = new ScreenBuilder(screenBuilder, this.preferenceHost);
        screenBuilder2.title = R.string.pref_licenses;
        screenBuilder2.expandable = true;
        Context context = this.context;
        // Parsed once and shared by reference: every entry assigned spannable holds this same
        // object, so a span added to it later would show in all of them.
        Spannable spannable = SpannableString.valueOf(Html.fromHtml(context.getString(R.string.license_apache_20)));
        // Centers characters 0 to 70, or the whole text when it is shorter.
        spannable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, Math.min(70, spannable.length()), 0);
        // Each following entry is chained from the previous one.
        LicenseEntry aosp = new LicenseEntry("license_aosp");
        // Entries set either text, a Spanned shown as is, or textRes, a resource id for their own
        // license string; this one uses the shared spannable.
        aosp.titleRes = R.string.license_aosp;
        aosp.authorRes = R.string.license_aosp_author;
        aosp.text = spannable;
        // bindEntry receives the builder, the entry just configured and the next key, and returns
        // the entry to configure next.
        LicenseEntry androidx = BindingFactory.bindEntry(screenBuilder2, aosp, "license_androidx");
        androidx.titleRes = R.string.license_androidx;
        androidx.authorRes = R.string.license_androidx_author;
        androidx.text = spannable;
        LicenseEntry bounceSound = BindingFactory.bindEntry(screenBuilder2, androidx, "license_arcade_game_bounce_sound");
        bounceSound.titleRes = R.string.license_arcade_game_bounce_sound_sound;
        bounceSound.authorRes = R.string.license_arcade_game_bounce_sound_sound_author;
        // No Spanned text here: textRes points at this entry's own license string resource
        // instead.
        bounceSound.textRes = R.string.license_arcade_game_bounce_sound_sound_text;
        LicenseEntry coil = BindingFactory.bindEntry(screenBuilder2, bounceSound, "license_coil");
        coil.titleRes = R.string.license_coil;
        coil.authorRes = R.string.license_coil_author;
        coil.text = spannable;
        LicenseEntry coinFlipSound = BindingFactory.bindEntry(screenBuilder2, coil, "license_coin_flip_sound");
        coinFlipSound.titleRes = R.string.license_coin_flip_sound;
        coinFlipSound.authorRes = R.string.license_coin_flip_sound_author;
        coinFlipSound.textRes = R.string.license_coin_flip_sound_text;
        LicenseEntry cronet = BindingFactory.bindEntry(screenBuilder2, coinFlipSound, "license_cronet");
        cronet.titleRes = R.string.license_cronet;
        // This author id ends in _authors, unlike the _author ids used by the other entries.
        cronet.authorRes = R.string.license_cronet_authors;
        cronet.textRes = R.string.license_cronet_text;
        LicenseEntry evalEx = BindingFactory.bindEntry(screenBuilder2, cronet, "license_eval_ex");
        evalEx.titleRes = R.string.license_eval_ex;
        evalEx.authorRes = R.string.license_eval_ex_author;
        evalEx.text = spannable;
        LicenseEntry featherIcons = BindingFactory.bindEntry(screenBuilder2, evalEx, "license_feather_icons");
        featherIcons.titleRes = R.string.license_feather_icons;
        featherIcons.authorRes = R.string.license_feather_icons_author;
        featherIcons.text = getLicenseText(R.string.license_feather_icons_copyright);
        LicenseEntry firebase = BindingFactory.bindEntry(screenBuilder2, featherIcons, "license_firebase");
        firebase.titleRes = R.string.license_firebase;
        firebase.authorRes = R.string.license_firebase_author;
        firebase.text = spannable;
        LicenseEntry fluentIcons = BindingFactory.bindEntry(screenBuilder2, firebase, "license_fluent_icons");
        fluentIcons.titleRes = R.string.license_fluent_icons;
        fluentIcons.authorRes = R.string.license_fluent_icons_author;
        fluentIcons.text = getLicenseText(R.string.license_fluent_icons_copyright);
        LicenseEntry jwtDecode = BindingFactory.bindEntry(screenBuilder2, fluentIcons, "license_jwt_decode");
        jwtDecode.titleRes = R.string.license_jwt_decode;
        jwtDecode.authorRes = R.string.license_jwt_decode_author;
        jwtDecode.text = getLicenseText(R.string.license_jwt_decode_copyright);
        LicenseEntry koin = BindingFactory.bindEntry(screenBuilder2, jwtDecode, "license_koin");
        koin.titleRes = R.string.license_koin;
        koin.authorRes = R.string.license_koin_author;
        koin.text = spannable;
        LicenseEntry kotlin = BindingFactory.bindEntry(screenBuilder2, koin, "license_kotlin");
        kotlin.titleRes = R.string.license_kotlin;
        kotlin.authorRes = R.string.license_kotlin_author;
        kotlin.text = spannable;
        LicenseEntry launcher3 = BindingFactory.bindEntry(screenBuilder2, kotlin, "license_launcher_3");
        launcher3.titleRes = R.string.license_launcher_3;
        launcher3.authorRes = R.string.license_launcher_3_author;
        launcher3.text = spannable;
        LicenseEntry libsu = BindingFactory.bindEntry(screenBuilder2, launcher3, "license_libsu");
        libsu.titleRes = R.string.license_libsu;
        libsu.authorRes = R.string.license_libsu_author;
        libsu.text = spannable;
        LicenseEntry localePlugin = BindingFactory.bindEntry(screenBuilder2, libsu, "license_locale_plugin");
        localePlugin.titleRes = R.string.license_locale_plugin;
        localePlugin.authorRes = R.string.license_locale_plugin_author;
        localePlugin.text = spannable;
        LicenseEntry loopingLayout = BindingFactory.bindEntry(screenBuilder2, localePlugin, "license_looping_layout");
        loopingLayout.titleRes = R.string.license_looping_layout;
        loopingLayout.authorRes = R.string.license_looping_layout_author;
        loopingLayout.text = spannable;
        LicenseEntry lottie = BindingFactory.bindEntry(screenBuilder2, loopingLayout, "license_lottie");
        lottie.titleRes = R.string.license_lottie;
        lottie.authorRes = R.string.license_lottie_author;
        lottie.text = spannable;
        LicenseEntry materialComponents = BindingFactory.bindEntry(screenBuilder2, lottie, "license_material_components");
        materialComponents.titleRes = R.string.license_material_components;
        materialComponents.authorRes = R.string.license_material_components_author;
        materialComponents.text = spannable;
        LicenseEntry dotsIndicator = BindingFactory.bindEntry(screenBuilder2, materialComponents, "license_dots_indicator");
        dotsIndicator.titleRes = R.string.license_dots_indicator;
        dotsIndicator.authorRes = R.string.license_dots_indicator_author;
        dotsIndicator.text = spannable;
        LicenseEntry muzei = BindingFactory.bindEntry(screenBuilder2, dotsIndicator, "license_muzei");
        muzei.titleRes = R.string.license_muzei;
        muzei.authorRes = R.string.license_muzei_author;
        muzei.text = spannable;
        LicenseEntry modernAndroidPreferences = BindingFactory.bindEntry(screenBuilder2, muzei, "license_modern_android_preferences");
        modernAndroidPreferences.titleRes = R.string.license_modern_android_preferences;
        modernAndroidPreferences.authorRes = R.string.license_modern_android_preferences_author;
        modernAndroidPreferences.text = spannable;
        LicenseEntry okHttp = BindingFactory.bindEntry(screenBuilder2, modernAndroidPreferences, "license_ok_http");
        okHttp.titleRes = R.string.license_ok_http;
        okHttp.authorRes = R.string.license_ok_http_author;
        okHttp.text = spannable;
        LicenseEntry oklab = BindingFactory.bindEntry(screenBuilder2, okHttp, "license_oklab");
        oklab.titleRes = R.string.license_oklab;
        oklab.authorRes = R.string.license_oklab_author;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(Html.fromHtml(context.getString(R.string.license_oklab_text)));
        spannableStringBuilder.append(getLicenseText(R.string.license_oklab_copyright));
        oklab.text = spannableStringBuilder;
        LicenseEntry phosphor = BindingFactory.bindEntry(screenBuilder2, oklab, "license_phosphor");
        phosphor.titleRes = R.string.license_phosphor_icons;
        phosphor.authorRes = R.string.license_phosphor_icons_author;
        // A fresh Spanned from getLicenseText, so spans on it cannot reach other entries.
        phosphor.text = getLicenseText(R.string.license_phosphor_icons_copyright);
        LicenseEntry roundedImageView = BindingFactory.bindEntry(screenBuilder2, phosphor, "license_rounded_image_view");
        roundedImageView.titleRes = R.string.license_rounded_image_view;
        roundedImageView.authorRes = R.string.license_rounded_image_view_author;
        roundedImageView.text = spannable;
        LicenseEntry plaid = BindingFactory.bindEntry(screenBuilder2, roundedImageView, "license_plaid");
        // The title and author ids use a license_rounded_plaid prefix while the entry key is
        // license_plaid.
        plaid.titleRes = R.string.license_rounded_plaid;
        plaid.authorRes = R.string.license_rounded_plaid_author;
        plaid.text = spannable;
        LicenseEntry timber = BindingFactory.bindEntry(screenBuilder2, plaid, "license_timber");
        timber.titleRes = R.string.license_timber;
        timber.authorRes = R.string.license_timber_author;
        timber.text = spannable;
        // Only the last entry in the chain is passed here. An entry appended after timber would
        // take over this call, and timber would then go through bindEntry like the others.
        screenBuilder2.addEntry(timber);
        // The built child item is both attached to the parent builder and returned to the caller.
        PreferenceScreenItem preferenceScreenItemBuild = screenBuilder2.build();
        screenBuilder.addItem(preferenceScreenItemBuild);
        return preferenceScreenItemBuild;
    }

    @Override
    public final String getKey() {
        // The page has no key of its own: null is returned, although the constructor still passes
        // str to PreferenceProvider.
        return null;
    }

    /**
     * Both arguments go to PreferenceProvider, which supplies the context and preferenceHost
     * fields read above.
     */
    public LicensesPage(PreferenceHost preferenceHost, String str) {
        super(preferenceHost, str);
    }
}

/*
 * One ActionProcessor class whose opcode, fixed at construction, selects which of many small
 * actions invoke performs on its argument; process only forwards to invoke. Opcodes 1 to 18 build
 * a date-time pattern on a PatternBuilder. Opcode 1 composes the others by passing fresh
 * SwitchAction instances to PatternOps as alternatives, fallbacks and defaults. Opcodes 19 to 28
 * style a stroke, open a help page, fill survey screens or a dialog, lowercase a string or scale a
 * number. Opcodes 0, 23 and 24 return a value; every other path returns HandledResult.INSTANCE,
 * and unknown opcodes run the argument as an Executable.
 */
package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import java.util.Locale;

public final class SwitchAction implements ActionProcessor {

	/**
	 * Set once in the constructor, so a given instance always takes the same branch of invoke;
	 * values outside 0 to 28 reach the default branch.
	 */
	public final int opcode;

	public SwitchAction(int opcode) {
		this.opcode = opcode;
	}

	@Override
	public final Object process(Object it) {
		// Both interface entry points behave identically because this one only forwards.
		return invoke(it);
	}

	@Override
	public final Object invoke(Object it) {
		// Shared marker result, returned by every branch except opcodes 0, 23 and 24.
		HandledResult ret = HandledResult.INSTANCE;

		switch (this.opcode) {
			case 0: {
				// Each branch first casts it to the type it needs, so an argument of the wrong
				// type throws ClassCastException.
				SurveyItem page = (SurveyItem) it;

				// Opcode 0 only reads the page's content field and has no side effects.
				return page.content;
			}
			case 1: {
				PatternBuilder builder = (PatternBuilder) it;

				// Groups are appended in this order, each naming SwitchAction opcodes as
				// alternatives and fallback. Here opcode 10 appends nothing, and opcode 15 appends
				// an offset-id element followed by ',' or ", ".
				PatternOps.appendAlternatives(
					builder,
					new ActionProcessor[]{new SwitchAction(10)},
					new SwitchAction(15)
				);

				NumberAppender.appendNumber(builder, 1);

				// Separator group: opcode 16 appends '-', opcode 17 a space.
				PatternOps.appendAlternatives(
					builder,
					new ActionProcessor[]{new SwitchAction(16)},
					new SwitchAction(17)
				);

				// Opcode 18 appends a number element with argument 2; opcode 2 appends a
				// short-style zone element.
				PatternOps.appendAlternatives(
					builder,
					new ActionProcessor[]{new SwitchAction(18)},
					new SwitchAction(2)
				);

				// Opcode 3 appends '-' and opcode 4 a space, the same pair as 16 and 17.
				PatternOps.appendAlternatives(
					builder,
					new ActionProcessor[]{new SwitchAction(3)},
					new SwitchAction(4)
				);

				// Opcode 5 appends an offset element; opcode 6 appends a year.
				PatternOps.appendAlternatives(
					builder,
					new ActionProcessor[]{new SwitchAction(5)},
					new SwitchAction(6)
				);

				// The time part has no alternatives: a space, the hour, ':' and the minute are
				// always appended.
				PatternOps.appendChar(builder, ' ');
				builder.appendHour();
				PatternOps.appendChar(builder, ':');
				builder.appendMinute();

				// Seconds go through appendOrDefault with an empty default string; opcode 11
				// appends ':' and then the seconds.
				PatternOps.appendOrDefault(builder, "", new SwitchAction(11));

				TextAppender.appendText(builder, " ");

				// The closing group offers "UT" (opcode 12) and "Z" (opcode 13) as alternatives.
				// Opcode 14 is the fallback, and it nests a further appendOrDefault with "GMT" and
				// opcode 9.
				PatternOps.appendAlternatives(
					builder,
					new ActionProcessor[]{
						new SwitchAction(12),
						new SwitchAction(13)
					},
					new SwitchAction(14)
				);

				return ret;
			}
			case 2: {
				PatternBuilder builder = (PatternBuilder) it;

				builder.appendFormat(new FormatElement(new ZoneDirective(ZoneStyle.SHORT)));

				return ret;
			}
			case 3: {
				PatternBuilder builder = (PatternBuilder) it;

				PatternOps.appendChar(builder, '-');

				return ret;
			}
			case 4: {
				PatternBuilder builder = (PatternBuilder) it;

				PatternOps.appendChar(builder, ' ');

				return ret;
			}
			case 5: {
				PatternBuilder builder = (PatternBuilder) it;

				builder.appendFormat(new FormatElement(new OffsetDirective()));

				return ret;
			}
			case 6: {
				PatternBuilder builder = (PatternBuilder) it;

				builder.appendYear();

				return ret;
			}
			case 7: {
				PatternBuilder builder = (PatternBuilder) it;

				PatternOps.appendChar(builder, ',');

				return ret;
			}
			case 8: {
				PatternBuilder builder = (PatternBuilder) it;

				TextAppender.appendText(builder, ", ");

				return ret;
			}
			case 9: {
				PatternBuilder builder = (PatternBuilder) it;

				OffsetFormat offsetFormat = HttpDateOffset.format.getValue();

				// Only appends when the lazily made value is an OffsetFormat; a null value appends
				// nothing.
				if (offsetFormat instanceof OffsetFormat) {
					builder.appendOffset(offsetFormat.format);
				}
				return ret;
			}
			case 10: {
				return ret;
			}
			case 11: {
				PatternBuilder builder = (PatternBuilder) it;

				PatternOps.appendChar(builder, ':');
				builder.appendSecond();
				return ret;
			}
			case 12: {
				PatternBuilder builder = (PatternBuilder) it;

				TextAppender.appendText(builder, "UT");
				return ret;
			}
			case 13: {
				PatternBuilder builder = (PatternBuilder) it;

				TextAppender.appendText(builder, "Z");
				return ret;
			}
			case 14: {
				PatternBuilder builder = (PatternBuilder) it;

				// The default text here is "GMT"; opcode 9 supplies the offset format taken from
				// HttpDateOffset.
				PatternOps.appendOrDefault(
					builder,
					"GMT",
					new SwitchAction(9)
				);

				return ret;
			}
			case 15: {
				PatternBuilder builder = (PatternBuilder) it;

				builder.appendFormat(new FormatElement(new OffsetIdDirective(OffsetStyle.DEFAULT)));

				// After the offset-id element, opcode 7 appends ',' and opcode 8 appends ", ".
				PatternOps.appendAlternatives(
					builder,
					new ActionProcessor[]{new SwitchAction(7)},
					new SwitchAction(8)
				);

				return ret;
			}
			case 16: {
				PatternBuilder builder = (PatternBuilder) it;

				PatternOps.appendChar(builder, '-');

				return ret;
			}
			case 17: {
				PatternBuilder builder = (PatternBuilder) it;

				PatternOps.appendChar(builder, ' ');

				return ret;
			}
			case 18: {
				PatternBuilder builder = (PatternBuilder) it;

				NumberAppender.appendNumber(builder, 2);

				return ret;
			}
			case 19: {
				StrokeSpec style = (StrokeSpec) it;

				ShapeDefaults.Companion.getClass();
				style.apply(0.1f, 5, 0);
				style.apply(0.1f, 6, 0);

				return ret;
			}
			case 20: {
				View view = (View) it;

				Context context = view.getContext();
				// Uses the clicked view's own context to open a fixed help article in a custom
				// tab.
				AppUtils.openCustomTab(context, "https://help.homescreen.example/article/59-klwp-integration");

				return ret;
			}
			case 21: {
				SurveyScreen screen = (SurveyScreen) it;
				ResourceContext resources = screen.resources;
				CharSequence geolocationPermissionNotice = resources.getText(R.string.weather_location);

				screen.setTitle(geolocationPermissionNotice);
				screen.tag = "WEATHER_LOCATION";

				// Receives the notice text id, the screen, 6 and the okay-button text id; its
				// result is then used as the main button's text.
				CharSequence dialog = ErrorToaster.build(
					resources,
					R.string.weather_location_notice,
					screen,
					6,
					R.string.button_okay
				);

				ScreenHelper.addMainButton(screen, dialog, null, false, false, null, 62);
				// Runs after the button is added. Opcodes 22 and 28 end with the same call, while
				// opcodes 25 and 27 leave the callback as it is.
				screen.setCallback(null);

				return ret;
			}
			case 22: {
				SurveyScreen screen = (SurveyScreen) it;
				ResourceContext resources = screen.resources;

				CharSequence body = BindingFactory.build(
					resources,
					R.string.turn_on_location_title,
					screen,
					R.string.turn_on_location_message
				);

				ScreenHelper.addBody(screen, body, 6);

				CharSequence text = resources.getText(R.string.button_change_settings);

				// Attached to the change-settings button; opcode 25 uses ButtonAction(1, 3, null)
				// for its grant button instead.
				ButtonAction action = new ButtonAction(3, 3, null);

				ScreenHelper.addMainButton(screen, text, null, false, false, action, 30);

				screen.setCallback(null);

				return ret;
			}
			case 23: {
				String string = (String) it;

				// Locale.ROOT keeps the result independent of the device language. Under a Turkish
				// default locale, "TITLE".toLowerCase() would give a dotless ı, but this call
				// gives "title".
				return string.toLowerCase(Locale.ROOT);
			}
			case 24: {
				// Unboxing a null argument throws NullPointerException.
				double value = (Double) it;

				// Computes value^1.5 times 2.5. For 4.0 this is 8.0 * 2.5 = 20.0.
				return Math.pow(value, 1.5d) * (1 + 1.5);
			}
			case 25: {
				SurveyScreen surveyScreen = (SurveyScreen) it;

				ScreenHelper.setIcon(surveyScreen, R.drawable.ic_ip_act_shield, 2);

				Context context = surveyScreen.resources;
				CharSequence usageTrackingTitle = context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_title);
				// The app-usage tracking title is filled into the allow-dialog format string, and
				// the result becomes the screen title.
				String allowDialogTitle = context.getString(R.string.allow_dialog_title, usageTrackingTitle);

				surveyScreen.setTitle(allowDialogTitle);

				CharSequence usageTrackingDescription = context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_description);

				ScreenHelper.addBody(surveyScreen, usageTrackingDescription, 6);

				CharSequence grantPermissionsButton = context.getText(R.string.button_grant_permission);

				// The grant button carries ButtonAction(1, 3, null); the no-thanks button below is
				// added with no action.
				ScreenHelper.addMainButton(surveyScreen, grantPermissionsButton, null, false, false, new ButtonAction(1, 3, null), 30);

				CharSequence text = context.getText(R.string.button_no_thanks);

				ScreenHelper.addButton(surveyScreen, text, null, 6);
				return ret;
			}
			case 26: {
				DialogScope dialogScope = (DialogScope) it;
				Context context = dialogScope.context;

				CharSequence title = context.getText(R.string.digital_wellbeing_initiative);

				dialogScope.setTitle(title);
				dialogScope.iconRes = R.drawable.ic_ip_act_sapling;
				dialogScope.enabled = true;
				dialogScope.visible = true;

				CharSequence thankYouMessage = context.getText(R.string.wellbeing_initiative_thank_you);
				CharSequence contributionMessage = context.getText(R.string.wellbeing_initiative_contribution);

				// Joins the two texts with one space into a plain String, so any styled spans in
				// either resource are not kept.
				String newMessage = thankYouMessage + " " + contributionMessage;

				DialogHelper.addMessage(dialogScope, newMessage, 14);

				CharSequence migrationResultsTitle = context.getText(R.string.wellbeing_initiative_v2_migration_results_title);
				CharSequence migrationResultsDescription = context.getText(R.string.wellbeing_initiative_v2_migration_results_description);

				// This description goes through formatBody before it is added; the plans
				// description below is added without it.
				CharSequence formattedDescription = DialogHelper.formatBody(dialogScope, migrationResultsDescription);
				int searchIconRes = R.drawable.ic_ip_act_search;

				// First of three sections, each keyed by a fresh Object. This one and the terms
				// section carry a ConstantFactory (10 and 11) and mask 976, while the plans
				// section has null and 880.
				DialogHelper.addSection(
					dialogScope,
					new Object(),
					migrationResultsTitle,
					formattedDescription,
					dialogScope.resolveIcon(searchIconRes),
					new ConstantFactory(10),
					false,
					976
				);

				// 2. Migration Plans
				CharSequence plansTitle = context.getText(R.string.wellbeing_initiative_v2_migration_plans_title);
				CharSequence plansDescription = context.getText(R.string.wellbeing_initiative_v2_migration_plans_description);
				int cleanUpIconRes = R.drawable.ic_ip_act_clean_up;

				DialogHelper.addSection(dialogScope, new Object(), plansTitle, plansDescription, dialogScope.resolveIcon(cleanUpIconRes), null, false, 880);

				// 3. Terms
				CharSequence termsTitle = context.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_title);
				CharSequence termsDescription = context.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_description);
				CharSequence formattedTermsDescription = DialogHelper.formatBody(dialogScope, termsDescription);
				int fileIconRes = R.drawable.ic_ip_act_file;

				DialogHelper.addSection(
					dialogScope,
					new Object(),
					termsTitle,
					formattedTermsDescription,
					dialogScope.resolveIcon(fileIconRes),
					new ConstantFactory(11),
					false,
					976
				);

				// 4. Continue Participation Prompt
				CharSequence continueParticipationPrompt = context.getText(R.string.wellbeing_initiative_v2_migration_continue_participation_prompt);

				DialogHelper.addMessage(dialogScope, continueParticipationPrompt, 14);

				// 5. Buttons
				// 5.1. Positive Button ("Sure")
				CharSequence sureButtonText = context.getText(R.string.button_sure);

				// The sure button is added with no action, while no thanks becomes the dialog's
				// negative button, also with no listener.
				DialogHelper.addButton(dialogScope, sureButtonText, null, 6);

				// 5.2. Negative Button ("No thanks")
				CharSequence noThanksButtonText = context.getText(R.string.button_no_thanks);

				dialogScope.setNegativeButton(noThanksButtonText, null);

				return ret;
			}
			case 27: {
				SurveyScreen surveyScreen = (SurveyScreen) it;
				ResourceContext resources = surveyScreen.resources;

				CharSequence thankYouTitle = resources.getText(R.string.thank_you);

				surveyScreen.setTitle(thankYouTitle);
				ScreenHelper.setIcon(surveyScreen, R.drawable.ic_ip_act_heart, 2);

				CharSequence thankYouMessage = ErrorToaster.build(
					resources,
					R.string.wellbeing_initiative_thank_you,
					surveyScreen,
					6,
					R.string.button_okay
				);

				// As in opcodes 21 and 28, the built text becomes the main button with no action
				// and argument 62. Unlike them, the callback is not cleared afterwards.
				ScreenHelper.addMainButton(surveyScreen, thankYouMessage, null, false, false, null, 62);
				return ret;
			}
			case 28: {
				SurveyScreen surveyScreen = (SurveyScreen) it;
				ResourceContext regionScope = surveyScreen.resources;

				CharSequence confirmationTitle = regionScope.getText(R.string.are_you_sure);

				surveyScreen.setTitle(confirmationTitle);
				ScreenHelper.setIcon(surveyScreen, R.drawable.ic_ip_act_sapling, 2);

				CharSequence confirmationMessage = ErrorToaster.build(
					regionScope,
					R.string.wellbeing_initiative_v2_migration_old_version_discontinued_notice,
					surveyScreen,
					6,
					R.string.button_confirm
				);

				ScreenHelper.addMainButton(surveyScreen, confirmationMessage, null, false, false, null, 62);
				surveyScreen.setCallback(null);

				return ret;
			}
			default: {
				((Executable) it).execute();
			}
		}

		// Only the default branch reaches this return, since every numbered case returns from
		// inside the switch.
		return ret;
	}
}

/*
 * Implements ActionProcessor with a single int selector: process switches on kind and runs one of
 * many unrelated bodies on the receiver, casting the receiver to the type that body expects. The
 * bodies fall into four groups: filling a dialog or survey screen with title, icon, text and
 * buttons; turning a string, an Intent or a byte into a string; small predicates over a state
 * holder; and one registration routine. That routine, kind 13, creates further instances of this
 * class with kinds 14 to 26 and passes them to ProviderRegistrar.register, and each of those kinds
 * appends one filter type to a BindingEntry. The only field is the final kind, so one instance
 * gives the same dispatch on every call, while the receivers it is given are changed in place.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.util.exception.EntityException;

import java.util.Arrays;
import java.util.Collection;

/**
 * In every case that uses the receiver, the cast is the first step, so a receiver of the wrong
 * type fails with ClassCastException before anything is changed.
 */
public final class PromptActionHandler implements ActionProcessor {
    /**
     * Set once in the constructor and never changed. Values 0 to 28 pick a specific case, and
     * every other value, negative ones included, runs the default permission-prompt body.
     */
    public final int kind;
    /**
     * No range check is done here, so an unexpected kind is only noticed when process runs the
     * default body against a receiver that may not be a SurveyScreen.
     */
    public PromptActionHandler(int kind_in) {
        this.kind = kind_in;
    }

    // Each kind selects one of the bundled handler bodies.
    @Override
    public final Object process(Object receiver) {
        switch (kind) {
            // Kind 0 builds a dialog in place on the DialogScope receiver in a fixed order: title,
            // message, two informational sections, then the positive and negative buttons.
            case 0:
                DialogScope showDefaultLauncherUnsureDialog = (DialogScope) receiver;
                // The context is read once from the scope and used for every text lookup below,
                // while the drawables are fetched through the scope itself.
                Context context = showDefaultLauncherUnsureDialog.context;
                // The title is set before any content is added, matching the order used by the
                // survey screen bodies further down.
                showDefaultLauncherUnsureDialog.setTitle(context.getText(R.string.set_default_launcher_unsure_dialog_title));
                // The trailing int on each helper call is a bit mask telling the helper which of
                // the preceding arguments to replace with defaults, so it must change together
                // with the argument list.
                DialogHelper.addMessage(
                        showDefaultLauncherUnsureDialog,
                        context.getText(R.string.set_default_launcher_unsure_dialog_message),
                        14);
                // The reminder section and the revert-back section below take the same argument
                // shape and differ only in their two texts and icon, so a change to one argument
                // list should be mirrored in the other.
                DialogHelper.addSection(
                        showDefaultLauncherUnsureDialog,
                        new Object(),
                        context.getText(R.string.get_a_reminder),
                        context.getText(R.string.set_default_launcher_unsure_dialog_reminder_description),
                        showDefaultLauncherUnsureDialog.getDrawable(R.drawable.ic_ip_act_bell),
                        null,
                        false,
                        880);
                // Second section, built the same way as the reminder section but with the replay
                // icon.
                DialogHelper.addSection(
                        showDefaultLauncherUnsureDialog,
                        new Object(),
                        context.getText(R.string.set_default_launcher_dialog_revert_back_title),
                        context.getText(R.string.set_default_launcher_dialog_revert_back_description),
                        showDefaultLauncherUnsureDialog.getDrawable(R.drawable.ic_ip_act_replay),
                        null,
                        false,
                        880);
                // The positive button opens the system's choice of home app; "Not now" only
                // closes the dialog.
                DialogHelper.addButton(
                        showDefaultLauncherUnsureDialog,
                        context.getText(R.string.button_set_as_default),
                        new ButtonAction(2, 3, null),
                        2);
                showDefaultLauncherUnsureDialog.setNegativeButton(
                        context.getText(R.string.button_not_now),
                        null);
                // HANDLED is returned only after every element has been added; an exception from
                // any helper skips this return and propagates to the caller.
                return HandledResult.HANDLED;
            case 1: {
                String text = (String) receiver;
                // The check looks for a newline anywhere in the text: a value such as "a\nb"
                // throws EntityException, while "ab" is returned unchanged as the same String
                // object.
                if (StringMatcher.contains(text, "\n", false)) {
                    // The message names the newline a separator, so a value is refused as soon as
                    // it contains one instead of being returned.
                    throw new EntityException("intent contains separator", null);
                }
                return text;
            }
            case 2:
                // toUri(0) flattens the Intent into one URI string, which then faces the same
                // newline check as kind 1, only with a capitalised message.
                String intentSerialized = ((Intent) receiver).toUri(0);
                if (StringMatcher.contains(intentSerialized, "\n", false)) {
                    throw new EntityException("Intent contains separator", null);
                }
                // On success the serialized string itself is returned, not the Intent.
                return intentSerialized;
            case 3:
                // Unboxing throws NullPointerException for a null receiver.
                byte byteValue = ((Byte) receiver).byteValue();
                // The %02x pattern gives two lower-case hex digits with a leading zero, so 10
                // becomes "0a". A negative byte is formatted as its unsigned value, so -1 becomes
                // "ff" rather than showing a minus sign. The one-element array from Arrays.copyOf
                // is passed as the varargs array.
                String format = String.format(
                        "%02x",
                        Arrays.copyOf(new Object[]{Byte.valueOf(byteValue)}, 1));
                return format;
            case 4:
                // Kind 4 ignores its receiver entirely and only reports HANDLED.
                return HandledResult.HANDLED;
            case 5:
                // Kind 5 returns the item's value field as it is, null included.
                return ((SurveyItem) receiver).value;
            case 6:
                // Kind 6 titles the screen with the notification_summary text and adds a single
                // main button. The button's message comes from ErrorToaster.createMessage with the
                // no-eligible-notifications text and an okay label.
                SurveyScreen surveyScreen = (SurveyScreen) receiver;
                surveyScreen.setTitle(surveyScreen.resources.getText(R.string.notification_summary));
                // The trailing 62 on addMainButton is a default mask covering the null and
                // false arguments that follow the message.
                ScreenHelper.addMainButton(
                        surveyScreen,
                        ErrorToaster.createMessage(
                                surveyScreen.resources,
                                R.string.notification_summary_no_eligible_notifications_info,
                                surveyScreen,
                                6,
                                R.string.button_okay),
                        null,
                        false,
                        false,
                        null,
                        62);
                return HandledResult.HANDLED;
            case 7:
                // Kind 7 follows kind 6's title-then-main-button order but sets the heart icon
                // between the two steps, and its message uses the survey_thank_you string.
                SurveyScreen setContent = (SurveyScreen) receiver;
                ResourceContext resourceContext = setContent.resources;
                setContent.setTitle(resourceContext.getText(R.string.thank_you));
                // The 2 passed to setIcon is a default mask; it differs from the 6 used
                // in kind 27.
                ScreenHelper.setIcon(setContent, R.drawable.ic_ip_act_heart, 2);
                // The message is built from resourceContext, which was read once from
                // setContent.resources, and it reuses the okay label of kind 6.
                ScreenHelper.addMainButton(
                        setContent,
                        ErrorToaster.createMessage(
                                resourceContext,
                                R.string.survey_thank_you,
                                setContent,
                                6,
                                R.string.button_okay),
                        null,
                        false,
                        false,
                        null,
                        62);
                return HandledResult.HANDLED;
            case 8:
                SummaryHolder summaryHolder = (SummaryHolder) receiver;
                // The string is built as the title, then " (subtitle)" only when the subtitle is
                // non-null, then ": value" only when the detail value is non-null. For example,
                // title "Clock", subtitle "work" and value "5" give "Clock (work): 5", and with
                // both optional parts null the result is just "Clock".
                StringBuilder sb = new StringBuilder();
                sb.append(summaryHolder.info.title);
                CharSequence charSequence = summaryHolder.info.subtitle;
                if (charSequence != null) {
                    sb.append(" (");
                    sb.append(charSequence);
                    sb.append(")");
                }
                // The detail value is checked independently of the subtitle, so it can appear
                // without a parenthesised part, as in "Clock: 5".
                if (summaryHolder.detail.value != null) {
                    sb.append(": ");
                    sb.append(summaryHolder.detail.value);
                }
                return sb.toString();
            case 9:
                Context context2 = (Context) receiver;
                return null;
            case 10: {
                // Kinds 10 and 11 compute the same test, true exactly when surveyState is 5.
                // Autoboxing the boolean yields Boolean.TRUE or Boolean.FALSE.
                Boolean bool = ((StateHolder) receiver).surveyState == 5;
                return bool;
            }
            case 11: {
                Boolean bool2 = ((StateHolder) receiver).surveyState == 5;
                return bool2;
            }
            case 12: {
                // Kind 12 tests a different field, stage, against 1; any other stage, 0 included,
                // yields false.
                Boolean bool3 = ((StateHolder) receiver).stage == 1;
                return bool3;
            }
            case 13: {
                // Registers the survey definitions, some of them with extra bound types.
                BindingRegistry bindingRegistry = (BindingRegistry) receiver;
                // Two registration shapes alternate below. Plain entries are wrapped with 0 and
                // added straight to the registry. Filtered entries go through
                // BindingFactory.createBinding, are paired with the registry in a ProviderBinding,
                // and are handed to ProviderRegistrar.register together with a new
                // PromptActionHandler of a kind from 14 to 26.
                ProviderFactory type = new ProviderFactory(28);
                BindingEntry bindingEntry = new BindingEntry(TypeInfo.of(SurveyStartProvider.class), type, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry, 0));
                // Across this routine, IntKeyFactory arguments cover 0 through 15, ConstantFactory
                // arguments cover 1 through 6, and ProviderFactory arguments cover 5 through 29,
                // each value used once.
                IntKeyFactory type2 = new IntKeyFactory(8);
                BindingEntry bindingEntry2 = new BindingEntry(TypeInfo.of(ScreenStateProvider.class), type2, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry2, 0));
                // This handler is created before its entry. When processed with a BindingEntry,
                // kind 20 appends ShortcutTag to that entry's filters.
                PromptActionHandler promptActionHandler = new PromptActionHandler(20);
                ProviderFactory navProviderFactory = new ProviderFactory(9);
                BindingEntry bindingEntry3 = new BindingEntry(TypeInfo.of(NotificationProvider.class), navProviderFactory, 1);
                BindingWrapper navigation = BindingFactory.createBinding(bindingEntry3, bindingRegistry);
                ProviderBinding notProvider = new ProviderBinding(bindingRegistry, navigation);
                ProviderRegistrar.register(notProvider, promptActionHandler);
                // Kind 15 goes with the UsageProvider entry and appends EligibilityFilter, using
                // the same four steps as the NotificationProvider registration above.
                PromptActionHandler promptActionHandler2 = new PromptActionHandler(15);
                ProviderFactory navProviderFactory2 = new ProviderFactory(10);
                BindingEntry bindingEntry4 = new BindingEntry(TypeInfo.of(UsageProvider.class), navProviderFactory2, 1);
                BindingWrapper navigation2 = BindingFactory.createBinding(bindingEntry4, bindingRegistry);
                ProviderBinding usageProvider = new ProviderBinding(bindingRegistry, navigation2);
                ProviderRegistrar.register(usageProvider, promptActionHandler2);
                IntKeyFactory type3 = new IntKeyFactory(9);
                BindingEntry bindingEntry5 = new BindingEntry(TypeInfo.of(SurveyResultProvider.class), type3, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry5, 0));
                IntKeyFactory type4 = new IntKeyFactory(10);
                BindingEntry bindingEntry6 = new BindingEntry(TypeInfo.of(PermissionProvider.class), type4, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry6, 0));
                IntKeyFactory type5 = new IntKeyFactory(11);
                BindingEntry bindingEntry7 = new BindingEntry(TypeInfo.of(AnswerProvider.class), type5, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry7, 0));
                IntKeyFactory type6 = new IntKeyFactory(12);
                BindingEntry bindingEntry8 = new BindingEntry(TypeInfo.of(RevertProvider.class), type6, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry8, 0));
                IntKeyFactory type7 = new IntKeyFactory(13);
                BindingEntry bindingEntry9 = new BindingEntry(TypeInfo.of(DefaultLauncherProvider.class), type7, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry9, 0));
                IntKeyFactory type8 = new IntKeyFactory(14);
                BindingEntry bindingEntry10 = new BindingEntry(TypeInfo.of(ThankYouProvider.class), type8, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry10, 0));
                IntKeyFactory type9 = new IntKeyFactory(15);
                BindingEntry bindingEntry11 = new BindingEntry(TypeInfo.of(ShieldProvider.class), type9, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry11, 0));
                ProviderFactory homeProviderFactory = new ProviderFactory(18);
                BindingEntry bindingEntry12 = new BindingEntry(TypeInfo.of(OnboardingProvider.class), homeProviderFactory, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry12, 0));
                ProviderFactory typeToken = new ProviderFactory(19);
                BindingEntry bindingEntry16 = new BindingEntry(TypeInfo.of(OptInProvider.class), typeToken, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry16, 0));
                ProviderFactory typeToken2 = new ProviderFactory(20);
                BindingEntry bindingEntry19 = new BindingEntry(TypeInfo.of(FeedbackProvider.class), typeToken2, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry19, 0));
                // Kind 16 goes with the HeartProvider entry and appends RecencyFilter.
                PromptActionHandler promptActionHandler3 = new PromptActionHandler(16);
                ProviderFactory navProviderFactory3 = new ProviderFactory(11);
                BindingEntry bindingEntry20 = new BindingEntry(TypeInfo.of(HeartProvider.class), navProviderFactory3, 1);
                BindingWrapper navigation3 = BindingFactory.createBinding(bindingEntry20, bindingRegistry);
                ProviderBinding voidProvider = new ProviderBinding(bindingRegistry, navigation3);
                ProviderRegistrar.register(voidProvider, promptActionHandler3);
                ProviderFactory typeToken3 = new ProviderFactory(21);
                BindingEntry bindingEntry22 = new BindingEntry(TypeInfo.of(TimerProvider.class), typeToken3, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry22, 0));
                // Kind 17 goes with the BreakerProvider entry and appends FrequencyFilter.
                PromptActionHandler promptActionHandler4 = new PromptActionHandler(17);
                ProviderFactory navProviderFactory4 = new ProviderFactory(12);
                BindingEntry bindingEntry23 = new BindingEntry(TypeInfo.of(BreakerProvider.class), navProviderFactory4, 1);
                BindingWrapper navigation4 = BindingFactory.createBinding(bindingEntry23, bindingRegistry);
                ProviderBinding voidProvider2 = new ProviderBinding(bindingRegistry, navigation4);
                ProviderRegistrar.register(voidProvider2, promptActionHandler4);
                ProviderFactory typeToken4 = new ProviderFactory(22);
                BindingEntry bindingEntry25 = new BindingEntry(TypeInfo.of(CountProvider.class), typeToken4, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry25, 0));
                ConstantFactory type10 = new ConstantFactory(1);
                BindingEntry bindingEntry26 = new BindingEntry(TypeInfo.of(SurveyQuestionProvider.class), type10, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry26, 0));
                ProviderFactory buttonFactory = new ProviderFactory(23);
                BindingEntry bindingEntry27 = new BindingEntry(TypeInfo.of(ButtonProvider.class), buttonFactory, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry27, 0));
                // Kind 18 goes with the ChoiceProvider entry and appends ScheduleFilter.
                PromptActionHandler promptActionHandler5 = new PromptActionHandler(18);
                ProviderFactory navProviderFactory5 = new ProviderFactory(13);
                BindingEntry bindingEntry28 = new BindingEntry(TypeInfo.of(ChoiceProvider.class), navProviderFactory5, 1);
                BindingWrapper navigation5 = BindingFactory.createBinding(bindingEntry28, bindingRegistry);
                ProviderBinding voidProvider3 = new ProviderBinding(bindingRegistry, navigation5);
                ProviderRegistrar.register(voidProvider3, promptActionHandler5);
                ConstantFactory type11 = new ConstantFactory(2);
                BindingEntry bindingEntry29 = new BindingEntry(TypeInfo.of(ToggleProvider.class), type11, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry29, 0));
                ConstantFactory type12 = new ConstantFactory(3);
                BindingEntry bindingEntry30 = new BindingEntry(TypeInfo.of(SliderProvider.class), type12, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry30, 0));
                ProviderFactory labelFactory = new ProviderFactory(24);
                BindingEntry bindingEntry31 = new BindingEntry(TypeInfo.of(LabelProvider.class), labelFactory, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry31, 0));
                // Kind 19 goes with the SkipProvider entry and appends NotificationFilter.
                PromptActionHandler promptActionHandler6 = new PromptActionHandler(19);
                ProviderFactory navProviderFactory6 = new ProviderFactory(14);
                BindingEntry bindingEntry32 = new BindingEntry(TypeInfo.of(SkipProvider.class), navProviderFactory6, 1);
                BindingWrapper navigation6 = BindingFactory.createBinding(bindingEntry32, bindingRegistry);
                ProviderBinding notProvider2 = new ProviderBinding(bindingRegistry, navigation6);
                ProviderRegistrar.register(notProvider2, promptActionHandler6);
                ConstantFactory type13 = new ConstantFactory(4);
                BindingEntry bindingEntry33 = new BindingEntry(TypeInfo.of(ConfirmProvider.class), type13, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry33, 0));
                ConstantFactory type14 = new ConstantFactory(5);
                BindingEntry bindingEntry34 = new BindingEntry(TypeInfo.of(CancelProvider.class), type14, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry34, 0));
                ProviderFactory infoFactory = new ProviderFactory(25);
                BindingEntry bindingEntry35 = new BindingEntry(TypeInfo.of(InfoProvider.class), infoFactory, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry35, 0));
                ProviderFactory warningFactory = new ProviderFactory(26);
                BindingEntry bindingEntry36 = new BindingEntry(TypeInfo.of(WarningProvider.class), warningFactory, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry36, 0));
                ProviderFactory errorFactory = new ProviderFactory(27);
                BindingEntry bindingEntry37 = new BindingEntry(TypeInfo.of(ErrorProvider.class), errorFactory, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry37, 0));
                ProviderFactory successFactory = new ProviderFactory(29);
                BindingEntry bindingEntry38 = new BindingEntry(TypeInfo.of(SuccessProvider.class), successFactory, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry38, 0));
                IntKeyFactory type15 = new IntKeyFactory(0);
                BindingEntry bindingEntry39 = new BindingEntry(TypeInfo.of(StartProvider.class), type15, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry39, 0));
                ConstantFactory type16 = new ConstantFactory(6);
                BindingEntry bindingEntry40 = new BindingEntry(TypeInfo.of(FinishProvider.class), type16, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry40, 0));
                // Kinds 21 and 22 go with the HistoryProvider and StatsProvider entries and append
                // EmptyMarker2 and LauncherFilter respectively.
                PromptActionHandler promptActionHandler7 = new PromptActionHandler(21);
                ProviderFactory navProviderFactory7 = new ProviderFactory(15);
                BindingEntry bindingEntry41 = new BindingEntry(TypeInfo.of(HistoryProvider.class), navProviderFactory7, 1);
                BindingWrapper navigation7 = BindingFactory.createBinding(bindingEntry41, bindingRegistry);
                ProviderBinding voidProvider4 = new ProviderBinding(bindingRegistry, navigation7);
                ProviderRegistrar.register(voidProvider4, promptActionHandler7);
                PromptActionHandler promptActionHandler8 = new PromptActionHandler(22);
                ProviderFactory navProviderFactory8 = new ProviderFactory(16);
                BindingEntry bindingEntry42 = new BindingEntry(TypeInfo.of(StatsProvider.class), navProviderFactory8, 1);
                BindingWrapper navigation8 = BindingFactory.createBinding(bindingEntry42, bindingRegistry);
                ProviderBinding voidProvider5 = new ProviderBinding(bindingRegistry, navigation8);
                ProviderRegistrar.register(voidProvider5, promptActionHandler8);
                IntKeyFactory type17 = new IntKeyFactory(1);
                BindingEntry bindingEntry43 = new BindingEntry(TypeInfo.of(TitleProvider.class), type17, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry43, 0));
                IntKeyFactory type18 = new IntKeyFactory(2);
                BindingEntry bindingEntry44 = new BindingEntry(TypeInfo.of(SubtitleProvider.class), type18, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry44, 0));
                // Kind 23 goes with the IconProvider2 entry and appends ThemeFilter.
                PromptActionHandler promptActionHandler9 = new PromptActionHandler(23);
                ProviderFactory navProviderFactory9 = new ProviderFactory(17);
                BindingEntry bindingEntry45 = new BindingEntry(TypeInfo.of(IconProvider2.class), navProviderFactory9, 1);
                BindingWrapper navigation9 = BindingFactory.createBinding(bindingEntry45, bindingRegistry);
                ProviderBinding voidProvider6 = new ProviderBinding(bindingRegistry, navigation9);
                ProviderRegistrar.register(voidProvider6, promptActionHandler9);
                IntKeyFactory type19 = new IntKeyFactory(3);
                BindingEntry bindingEntry46 = new BindingEntry(TypeInfo.of(ColorProvider.class), type19, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry46, 0));
                PromptActionHandler promptActionHandler10 = new PromptActionHandler(24);
                ProviderFactory navProviderFactory10 = new ProviderFactory(5);
                BindingEntry bindingEntry47 = new BindingEntry(TypeInfo.of(LinkProvider.class), navProviderFactory10, 1);
                // The LinkProvider binding is the only filtered one in this routine that is
                // wrapped directly with new BindingWrapper(entry, 0) and added to the registry by
                // hand before being passed to ProviderBinding. Every other filtered entry gets its
                // wrapper from BindingFactory.createBinding.
                BindingWrapper navigation10 = new BindingWrapper(bindingEntry47, 0);
                bindingRegistry.add(navigation10);
                ProviderBinding noProcessor = new ProviderBinding(bindingRegistry, navigation10);
                // Kind 24 goes with this LinkProvider binding and appends LocaleFilter.
                ProviderRegistrar.register(noProcessor, promptActionHandler10);
                // Kinds 25 and 26 go with the ListProvider and GridProvider entries and append
                // VisibilityFilter and EnabledFilter respectively.
                PromptActionHandler promptActionHandler11 = new PromptActionHandler(25);
                ProviderFactory navProviderFactory12 = new ProviderFactory(6);
                BindingEntry bindingEntry48 = new BindingEntry(TypeInfo.of(ListProvider.class), navProviderFactory12, 1);
                BindingWrapper navigation11 = BindingFactory.createBinding(bindingEntry48, bindingRegistry);
                ProviderBinding voidProvider7 = new ProviderBinding(bindingRegistry, navigation11);
                ProviderRegistrar.register(voidProvider7, promptActionHandler11);
                PromptActionHandler promptActionHandler12 = new PromptActionHandler(26);
                ProviderFactory navProviderFactory14 = new ProviderFactory(7);
                BindingEntry bindingEntry49 = new BindingEntry(TypeInfo.of(GridProvider.class), navProviderFactory14, 1);
                BindingWrapper navigation12 = BindingFactory.createBinding(bindingEntry49, bindingRegistry);
                ProviderBinding voidProvider8 = new ProviderBinding(bindingRegistry, navigation12);
                ProviderRegistrar.register(voidProvider8, promptActionHandler12);
                IntKeyFactory type20 = new IntKeyFactory(4);
                BindingEntry bindingEntry50 = new BindingEntry(TypeInfo.of(MenuProvider.class), type20, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry50, 0));
                IntKeyFactory type21 = new IntKeyFactory(5);
                BindingEntry bindingEntry51 = new BindingEntry(TypeInfo.of(TabProvider.class), type21, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry51, 0));
                IntKeyFactory type22 = new IntKeyFactory(6);
                BindingEntry bindingEntry52 = new BindingEntry(TypeInfo.of(DialogProvider.class), type22, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry52, 0));
                IntKeyFactory type23 = new IntKeyFactory(7);
                BindingEntry bindingEntry53 = new BindingEntry(TypeInfo.of(SheetProvider.class), type23, 1);
                bindingRegistry.add(new BindingWrapper(bindingEntry53, 0));
                // The last filtered registration uses kind 14, which appends SurveyStepFilter to
                // the ToastProvider entry. With it, each kind from 14 through 26 is used exactly
                // once in this routine.
                PromptActionHandler promptActionHandler13 = new PromptActionHandler(14);
                ProviderFactory navProviderFactory13 = new ProviderFactory(8);
                BindingEntry bindingEntry54 = new BindingEntry(TypeInfo.of(ToastProvider.class), navProviderFactory13, 1);
                BindingWrapper navigation13 = BindingFactory.createBinding(bindingEntry54, bindingRegistry);
                ProviderBinding voidProvider9 = new ProviderBinding(bindingRegistry, navigation13);
                ProviderRegistrar.register(voidProvider9, promptActionHandler13);
                // HANDLED is returned only after every binding has been added; an exception midway
                // leaves the registry holding whatever entries were added before it.
                return HandledResult.HANDLED;
            }
            case 14: {
                BindingEntry bindingEntry = (BindingEntry) receiver;
                // Kinds 14 to 26 share one body: the entry's filters field is reassigned to the
                // result of CollectionUtils.plus with one filter TypeInfo appended, and HANDLED is
                // returned. Only the filter type differs between these kinds.
                bindingEntry.filters = CollectionUtils.plus((Collection) bindingEntry.filters, TypeInfo.of(SurveyStepFilter.class));
                return HandledResult.HANDLED;
            }
            case 15: {
                BindingEntry bindingEntry2 = (BindingEntry) receiver;
                bindingEntry2.filters = CollectionUtils.plus((Collection) bindingEntry2.filters, TypeInfo.of(EligibilityFilter.class));
                return HandledResult.HANDLED;
            }
            case 16: {
                BindingEntry bindingEntry3 = (BindingEntry) receiver;
                bindingEntry3.filters = CollectionUtils.plus((Collection) bindingEntry3.filters, TypeInfo.of(RecencyFilter.class));
                return HandledResult.HANDLED;
            }
            case 17: {
                BindingEntry bindingEntry4 = (BindingEntry) receiver;
                bindingEntry4.filters = CollectionUtils.plus((Collection) bindingEntry4.filters, TypeInfo.of(FrequencyFilter.class));
                return HandledResult.HANDLED;
            }
            case 18: {
                BindingEntry bindingEntry5 = (BindingEntry) receiver;
                bindingEntry5.filters = CollectionUtils.plus((Collection) bindingEntry5.filters, TypeInfo.of(ScheduleFilter.class));
                return HandledResult.HANDLED;
            }
            case 19: {
                BindingEntry bindingEntry6 = (BindingEntry) receiver;
                bindingEntry6.filters = CollectionUtils.plus((Collection) bindingEntry6.filters, TypeInfo.of(NotificationFilter.class));
                return HandledResult.HANDLED;
            }
            case 20: {
                BindingEntry bindingEntry7 = (BindingEntry) receiver;
                // Kind 20 appends ShortcutTag through the same filters field as the other filter
                // kinds.
                bindingEntry7.filters = CollectionUtils.plus((Collection) bindingEntry7.filters, TypeInfo.of(ShortcutTag.class));
                return HandledResult.HANDLED;
            }
            case 21: {
                BindingEntry bindingEntry8 = (BindingEntry) receiver;
                bindingEntry8.filters = CollectionUtils.plus((Collection) bindingEntry8.filters, TypeInfo.of(EmptyMarker2.class));
                return HandledResult.HANDLED;
            }
            case 22: {
                BindingEntry bindingEntry9 = (BindingEntry) receiver;
                bindingEntry9.filters = CollectionUtils.plus((Collection) bindingEntry9.filters, TypeInfo.of(LauncherFilter.class));
                return HandledResult.HANDLED;
            }
            case 23: {
                BindingEntry bindingEntry10 = (BindingEntry) receiver;
                bindingEntry10.filters = CollectionUtils.plus((Collection) bindingEntry10.filters, TypeInfo.of(ThemeFilter.class));
                return HandledResult.HANDLED;
            }
            case 24: {
                BindingEntry bindingEntry11 = (BindingEntry) receiver;
                bindingEntry11.filters = CollectionUtils.plus((Collection) bindingEntry11.filters, TypeInfo.of(LocaleFilter.class));
                return HandledResult.HANDLED;
            }
            case 25: {
                BindingEntry bindingEntry12 = (BindingEntry) receiver;
                bindingEntry12.filters = CollectionUtils.plus((Collection) bindingEntry12.filters, TypeInfo.of(VisibilityFilter.class));
                return HandledResult.HANDLED;
            }
            case 26: {
                BindingEntry bindingEntry13 = (BindingEntry) receiver;
                bindingEntry13.filters = CollectionUtils.plus((Collection) bindingEntry13.filters, TypeInfo.of(EnabledFilter.class));
                return HandledResult.HANDLED;
            }
            case 27:
                // Kind 27 builds a two-button screen. It sets the title, the timer icon and a main
                // button whose message carries a count-me-in label, then adds a secondary
                // no-thanks button.
                SurveyScreen onboarding2 = (SurveyScreen) receiver;
                ResourceContext resourceContext2 = onboarding2.resources;
                onboarding2.setTitle(resourceContext2.getText(R.string.usage_breaker));
                // A mask of 6 here, against 2 for the heart and shield images, means a different
                // set of setIcon defaults is used.
                ScreenHelper.setIcon(onboarding2, R.drawable.ic_ip_act_timer, 6);
                ScreenHelper.addMainButton(
                        onboarding2,
                        ErrorToaster.createMessage(
                                resourceContext2,
                                R.string.wi_survey_usage_breaker_onboarding_message,
                                onboarding2,
                                6,
                                R.string.button_count_me_in),
                        null,
                        false,
                        false,
                        null,
                        62);
                // The secondary button receives null where the main button's action argument sits,
                // and it is added after the main button.
                ScreenHelper.addButton(
                        onboarding2,
                        resourceContext2.getText(R.string.button_no_thanks),
                        null,
                        6);
                return HandledResult.HANDLED;
            case 28:
                Context context3 = (Context) receiver;
                // Kind 28 reads one string and passes it as both the third and fourth
                // SurveyQuestion arguments, leaves the last two null, and returns a new question
                // of type USAGE_BREAKER_OTHER_FEEDBACK.
                CharSequence optInQuestion$delegate = context3.getText(R.string.survey_thanks_and_other_feedback_title);
                return new SurveyQuestion(SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, "", optInQuestion$delegate, optInQuestion$delegate, null, null);
            default:
                // The default branch handles every kind not listed above, so any unrecognized kind
                // produces this permission prompt; the receiver must be a SurveyScreen or the cast
                // throws.
                SurveyScreen showPermissionsPrompt = (SurveyScreen) receiver;
                ScreenHelper.setIcon(showPermissionsPrompt, R.drawable.ic_ip_act_shield, 2);
                ResourceContext resourceContext3 = showPermissionsPrompt.resources;
                // The body combines the permission title and the usage-stats explanation through
                // BindingFactory.createText, and it is added after the shield icon.
                ScreenHelper.addBody(
                        showPermissionsPrompt,
                        BindingFactory.createText(
                                resourceContext3,
                                R.string.dialog_permission_required_title,
                                showPermissionsPrompt,
                                R.string.usage_stats_permission_text),
                        6);
                // Unlike the main buttons of the other screens, this one takes a ButtonAction(1,
                // 3, null) as its action and ends with 30 instead of 62.
                ScreenHelper.addMainButton(
                        showPermissionsPrompt,
                        resourceContext3.getText(R.string.button_grant_permission),
                        null,
                        false,
                        false,
                        new ButtonAction(1, 3, null),
                        30);
                // setDismissAction is called with null after the buttons are added; this is the
                // only body in the class that touches the dismiss action.
                showPermissionsPrompt.setDismissAction(null);
                return HandledResult.HANDLED;
        }
    }
}

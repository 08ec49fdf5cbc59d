/*
 * Supplies one dependency for the purchase-pro activity, chosen by an index that is fixed at
 * construction. create() looks up the activity's scope and resolves the class mapped to that
 * index, passing null for the two remaining arguments. Indexes 0 to 13 each map to their own type,
 * and any other value falls through to PurchaseDispatcher. A given factory instance therefore
 * resolves the same type on every call.
 */
package app.core;

import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.theming.ThemeManager;

public final class PurchaseProTabFactory implements Initializer {
    /**
     * Selects which type create() resolves. For example, index 7 resolves ThemeManager and index 9
     * resolves PriceFormatter.
     */
    public final int index;
    public final PurchaseProActivity activity;

    public PurchaseProTabFactory(PurchaseProActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object create() {
        switch (index) {
            case 0:
                // The scope is looked up again from activity on every call rather than being
                // stored in a field.
                return ScopeLocator.scopeOf(activity).get(ClassRefs.of(BillingService.class), null, null);
            case 1:
                return ScopeLocator.scopeOf(activity).get(ClassRefs.of(PurchaseRepository.class), null, null);
            case 2:
                return ScopeLocator.scopeOf(activity).get(ClassRefs.of(ProStatusStore.class), null, null);
            case 3:
                return ScopeLocator.scopeOf(activity).get(ClassRefs.of(SkuCatalog.class), null, null);
            case 4:
                return ScopeLocator.scopeOf(activity).get(ClassRefs.of(PurchaseAnalytics.class), null, null);
            case 5:
                return ScopeLocator.scopeOf(activity).get(ClassRefs.of(AppSettings.class), null, null);
            case 6:
                return ScopeLocator.scopeOf(activity).get(ClassRefs.of(TouchTargetHandler.class), null, null);
            case 7:
                return ScopeLocator.scopeOf(activity).get(ClassRefs.of(ThemeManager.class), null, null);
            case 8:
                return ScopeLocator.scopeOf(activity).get(ClassRefs.of(LicenseChecker.class), null, null);
            case 9:
                return ScopeLocator.scopeOf(activity).get(ClassRefs.of(PriceFormatter.class), null, null);
            case 10:
                return ScopeLocator.scopeOf(activity).get(ClassRefs.of(PromoCodeService.class), null, null);
            case 11:
                return ScopeLocator.scopeOf(activity)
                        .get(ClassRefs.of(FeatureUnlocker.class), null, null);
            case 12:
                return ScopeLocator.scopeOf(activity).get(ClassRefs.of(PurchaseNotifier.class), null, null);
            case 13:
                return ScopeLocator.scopeOf(activity).get(ClassRefs.of(RestoreHandler.class), null, null);
            // Catch-all case: an index of 14 or more, or any negative index, resolves
            // PurchaseDispatcher instead of failing.
            default:
                return ScopeLocator.scopeOf(activity).get(ClassRefs.of(PurchaseDispatcher.class),
                        null, null);
        }
    }
}

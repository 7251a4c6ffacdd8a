/*
 * Finds the rule that describes a view and lets that rule build the view's descriptor. extract
 * walks the shared static rules registry and keeps the first rule whose class the view is an
 * instance of. If none matches, it falls back to a plain view or view-group rule. It records
 * class-hierarchy facts about loosely matched views in classCache, then hands the work to the
 * chosen rule with callbacks into extract and identifyFragmentType. The static block fills rules
 * in a fixed sequence and registers BridgeInterfaceListener, which later adds and removes bridge
 * rules in the same registry. hasVisibleContent separately decides visibility by looking through
 * popup and window decor wrappers.
 */
package app.render;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import viewtypes.ViewGroupType;
import viewtypes.ViewType;
import model.ViewDescriptor;
import model.ViewInfo;
import nodes.NodeType;
import iteration.IteratorWrapper;
import text.SuffixPattern;
import kotlin.text.StringsKt;
import viewutil.ViewUtils;
import app.util.ActivityRootViewFinder;
import bridge.BridgeRegistry;
import ordering.RuleOrder;
import kotlin.jvm.internal.Intrinsics;
import collect.CollectionHelpers;
import registry.RuleRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ViewClassifier {
    public static boolean enabled;
    /**
     * A shared instance. All state is static, so every caller sees the same rules and cache.
     */
    public static final ViewClassifier instance = new ViewClassifier();
    /**
     * These are the exact classes hasVisibleContent compares against. A view's own class must
     * equal one of them, not merely extend it, to get the look-through handling.
     */
    public static final Class popupDecorViewClass = ActivityRootViewFinder.classForName("android.widget.PopupWindow$PopupDecorView");
    public static final Class popupBackgroundViewClass = ActivityRootViewFinder.classForName("android.widget.PopupWindow$PopupBackgroundView");
    public static final Class decorViewClass = ActivityRootViewFinder.classForName("com.android.internal.policy.DecorView");
    public static final Class phoneDecorViewClass = ActivityRootViewFinder.classForName("com.android.internal.policy.impl.PhoneWindow$DecorView");
    public static final Class phoneWindowDecorViewClass = ActivityRootViewFinder.classForName("com.android.internal.policy.PhoneWindow$DecorView");
    /**
     * Strips one trailing flavor-like segment from a package name. 'a.b.app.debug' becomes
     * 'a.b.app', while 'a.b.app.debug.beta' becomes only 'a.b.app.debug', because the match is
     * anchored at the end.
     */
    public static final SuffixPattern suffixPattern = new SuffixPattern("\\.(?>debug|release|alpha|beta|dev|prod)$");
    public static final int[] location = new int[2];
    /**
     * Maps a view class name to its ViewInfo. extract adds each name at most once and only ever
     * adds.
     */
    public static final HashMap classCache = new HashMap();
    /**
     * These are the fallbacks when no rule matches: defaultViewMapper for plain views and
     * viewGroupMapper for any ViewGroup.
     */
    public static final ViewType defaultViewMapper = new ViewType();
    public static final ViewGroupType viewGroupMapper = new ViewGroupType();
    public static final ArrayList mappers = new ArrayList();
    /**
     * Rules are looked up in whatever order this registry iterates. extract keeps the first match,
     * so a rule that comes earlier shadows a broader one for the views both cover.
     */
    public static final RuleRegistry rules = new RuleRegistry(mappers, new RuleOrder(22));
    /**
     * Receives CaptureBase in the static block, apart from the matching rules.
     */
    public static final ArrayList extraRules = new ArrayList();

    // Popup and window decor views count as visible when the content they wrap is shown.
    public static boolean hasVisibleContent(View view) {
        // A view reported as shown is visible without further checks. The wrapper cases below
        // matter only when the view itself is not shown.
        if (ViewUtils.isShown(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            Class<?> viewClass = view.getClass();
            // For a popup decor, look through its first child. If that child is the popup
            // background wrapper, look through the wrapper's first child too. An empty group
            // yields null and so false.
            if (Intrinsics.areEqual(viewClass, popupDecorViewClass)) {
                View childAt = ((ViewGroup) view).getChildAt(0);
                if (childAt != null && (childAt instanceof ViewGroup) && Intrinsics.areEqual(childAt.getClass(), popupBackgroundViewClass)) {
                    View childAt2 = ((ViewGroup) childAt).getChildAt(0);
                    return childAt2 != null && ViewUtils.isShown(childAt2);
                }
                return childAt != null && ViewUtils.isShown(childAt);
            }
            // Window decor views defer to their android.R.id.content view; a decor without one
            // reports false.
            if (Intrinsics.areEqual(viewClass, decorViewClass) || Intrinsics.areEqual(viewClass, phoneDecorViewClass) || Intrinsics.areEqual(viewClass, phoneWindowDecorViewClass)) {
                View findViewById = view.findViewById(android.R.id.content);
                return findViewById != null && ViewUtils.isShown(findViewById);
            }
        }
        // Any other view, including groups of other classes, gets the plain isShown answer.
        return ViewUtils.isShown(view);
    }

    /**
     * Returns the descriptor the chosen rule builds for the view. clip, origin and the two scales
     * pass through unchanged to that rule.
     */
    public final ViewDescriptor extract(View view, Rect clip, Rect origin, float scaleX, float scaleY) {
        Object obj;
        RuleRegistry ruleRegistry = rules;
        // When the registry is a List, this indexes the backing list directly; otherwise it walks
        // the iterator, which must be an IteratorWrapper. Both paths stop at the first rule whose
        // class is non-null and isInstance of the view, and leave obj null if there is none.
        if (ruleRegistry instanceof List) {
            List ruleList = ruleRegistry.list;
            int size = ruleList.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    obj = null;
                    break;
                }
                obj = ruleList.get(i);
                Class<?> viewClass = ((ViewType) obj).getViewClass();
                // A rule whose class is null never matches. isInstance also accepts subclasses, so
                // a rule returning LinearLayout.class would catch a RadioGroup unless an earlier
                // rule claims it.
                if (viewClass != null && viewClass.isInstance(view)) {
                    break;
                }
                i++;
            }
        } else {
            Iterator iterator = ruleRegistry.iterator();
            while (true) {
                IteratorWrapper iteratorWrapper = (IteratorWrapper) iterator;
                if (!iteratorWrapper.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iteratorWrapper.next();
                Class<?> viewClass2 = ((ViewType) obj).getViewClass();
                if (viewClass2 != null && viewClass2.isInstance(view)) {
                    break;
                }
            }
        }
        ViewType viewType = (ViewType) obj;
        // Example: an unmatched FrameLayout falls back to viewGroupMapper, and an unmatched
        // TextureView falls back to defaultViewMapper.
        if (viewType == null) {
            viewType = view instanceof ViewGroup ? viewGroupMapper : defaultViewMapper;
        }
        // Remember the class hierarchy of views that are not matched exactly, and whether they come from the app's own package.
        if (!Intrinsics.areEqual(view.getClass(), viewType.getViewClass()) && ((!Intrinsics.areEqual(viewType.getClass(), ViewType.class) && !Intrinsics.areEqual(view.getClass(), View.class)) || Intrinsics.areEqual(viewType.getClass(), ViewGroupType.class))) {
            String name = view.getClass().getName();
            HashMap hashMap = classCache;
            // The cache check comes first, so the package lookup and the superclass walk run once
            // per class name.
            if (!hashMap.containsKey(name)) {
                String packageName = view.getContext().getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "view.context.packageName");
                String replaceAll = suffixPattern.pattern.matcher(packageName).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                Class superclass = view.getClass();
                ArrayList arrayList = new ArrayList();
                while (true) {
                    // Collects superclass names from the direct parent upward and stops before
                    // Object. A class extending Button yields android.widget.Button,
                    // android.widget.TextView and android.view.View.
                    superclass = superclass.getSuperclass();
                    if (superclass == null || Intrinsics.areEqual(superclass, Object.class)) {
                        break;
                    }
                    arrayList.add(superclass.getName());
                }
                // The flag is a case-sensitive prefix test on the class name. In package
                // 'a.b.app.debug', a class 'a.b.app.ui.Card' is marked as the app's own.
                hashMap.put(name, new ViewInfo(name, arrayList, StringsKt.startsWith(name, replaceAll, false)));
            }
        }
        // The chosen rule receives function objects bound to this instance's extract and
        // identifyFragmentType, so it can call back into this classifier; its result is returned
        // unchanged.
        return viewType.extract(view, clip, origin, scaleX, scaleY, new ExtractFunction(5, this, ViewClassifier.class, "extract", "extract(Landroid/view/View;Landroid/graphics/Rect;Landroid/graphics/Rect;FF)Lcom/cisco/android/instrumentation/recording/wireframe/model/Wireframe$Frame$Scene$Window$View;", 0), new IdentifyFragmentTypeFunction(1, this, ViewClassifier.class, "identifyFragmentType", "identifyFragmentType(Ljava/lang/Class;)Lcom/cisco/android/instrumentation/recording/wireframe/model/Wireframe$Frame$Scene$Window$View$Type;", 0));
    }

    /**
     * The wireframe type of a view class whose rule gives none: image views are images, buttons
     * are buttons, other classes have no type.
     */
    public final NodeType identifyFragmentType(Class viewClass) {
        // ImageView is tested first. An ImageButton, which extends ImageView rather than Button,
        // comes out as IMAGE, while a CheckBox, a Button subclass, comes out as BUTTON.
        if (ImageView.class.isAssignableFrom(viewClass)) {
            return NodeType.IMAGE;
        }
        return Button.class.isAssignableFrom(viewClass) ? NodeType.BUTTON : null;
    }

    static {
        // Runs once when the class is initialized, after the static fields above, so rules already
        // exists. Several subclass rules are added ahead of broader ones, such as
        // ActionMenuViewRule before LinearLayoutCompatRule and NavigationViewRule before
        // ScrimInsetsRule. If the registry keeps insertion order, moving a broad rule up would
        // hide the narrower one.
        CollectionHelpers.addIfNotNull(new ViewRule1(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule2(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule3(), rules);
        CollectionHelpers.addIfNotNull(new AndroidViewsHandlerRule(), rules);
        CollectionHelpers.addIfNotNull(new PopupContainerType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule4(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule5(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule6(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule7(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule8(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule9(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule10(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule11(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule12(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule13(), rules);
        CollectionHelpers.addIfNotNull(new TableRowRule(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule14(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule15(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule16(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule17(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule18(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule19(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule20(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule21(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule22(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule23(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule24(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule25(), rules);
        CollectionHelpers.addIfNotNull(new FlowLayoutType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule26(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule27(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule28(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule29(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule30(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule31(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule32(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule33(), rules);
        CollectionHelpers.addIfNotNull(new LogWriter(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule34(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule35(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule36(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule37(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule38(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule39(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule40(), rules);
        CollectionHelpers.addIfNotNull(new AppBarLayoutType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule41(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule42(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule43(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule44(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule45(), rules);
        CollectionHelpers.addIfNotNull(new ButtonBarLayoutRule(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule46(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule47(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule48(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule49(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule50(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule51(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule52(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule53(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule54(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule55(), rules);
        CollectionHelpers.addIfNotNull(new CheckedTextViewType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule56(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule57(), rules);
        CollectionHelpers.addIfNotNull(new NavigationViewRule(), rules);
        CollectionHelpers.addIfNotNull(new ScrimInsetsRule(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule58(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule59(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule60(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule61(), rules);
        CollectionHelpers.addIfNotNull(new ActionMenuViewRule(), rules);
        CollectionHelpers.addIfNotNull(new LinearLayoutCompatRule(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule64(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule65(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule66(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule67(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule68(), rules);
        CollectionHelpers.addIfNotNull(new RatingBarType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule69(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule70(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule71(), rules);
        CollectionHelpers.addIfNotNull(new MaterialRadioButtonType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule72(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule73(), rules);
        CollectionHelpers.addIfNotNull(new MaterialTextViewType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule114(), rules);
        // AppCompatSpinnerRule comes before SpinnerType, the rule it extends.
        CollectionHelpers.addIfNotNull(new AppCompatSpinnerRule(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule74(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule75(), rules);
        CollectionHelpers.addIfNotNull(new RadioGroupRule(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule76(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule77(), rules);
        CollectionHelpers.addIfNotNull(new ToggleButtonRule(), rules);
        // CheckableImageButtonRule comes before ImageButtonTarget, the rule it extends.
        CollectionHelpers.addIfNotNull(new CheckableImageButtonRule(), rules);
        CollectionHelpers.addIfNotNull(new AppCompatImageViewType(), rules);
        CollectionHelpers.addIfNotNull(new ImageButtonTarget(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule78(), rules);
        CollectionHelpers.addIfNotNull(new TextInputEditTextType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule79(), rules);
        CollectionHelpers.addIfNotNull(new AppCompatTextViewType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule80(), rules);
        CollectionHelpers.addIfNotNull(new CoordinatorLayoutType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule81(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule82(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule83(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule84(), rules);
        CollectionHelpers.addIfNotNull(new ComposeViewType(), rules);
        CollectionHelpers.addIfNotNull(new SpinnerType(), rules);
        CollectionHelpers.addIfNotNull(new ButtonBarLayoutType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule85(), rules);
        CollectionHelpers.addIfNotNull(new ListMenuItemViewType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule86(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule87(), rules);
        CollectionHelpers.addIfNotNull(new FragmentContainerViewType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule88(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule89(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule90(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule91(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule92(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule93(), rules);
        // LinearLayoutType is added after TableRowRule, ButtonBarLayoutRule and RadioGroupRule,
        // the rules that extend it.
        CollectionHelpers.addIfNotNull(new LinearLayoutType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule95(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule96(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule97(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule98(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule99(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule100(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule101(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule102(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule103(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule104(), rules);
        CollectionHelpers.addIfNotNull(new NestedScrollViewType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule105(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule106(), rules);
        CollectionHelpers.addIfNotNull(new EditTextType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule107(), rules);
        CollectionHelpers.addIfNotNull(new AbsSeekBarType(), rules);
        CollectionHelpers.addIfNotNull(new ProgressBarType(), rules);
        // SwitchCompatRule, like ToggleButtonRule above, comes before CompoundButtonType, the rule
        // it extends.
        CollectionHelpers.addIfNotNull(new SwitchCompatRule(), rules);
        CollectionHelpers.addIfNotNull(new SwitchType(), rules);
        CollectionHelpers.addIfNotNull(new CompoundButtonType(), rules);
        CollectionHelpers.addIfNotNull(new TextViewType(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule110(), rules);
        CollectionHelpers.addIfNotNull(new ImageViewTouchTarget(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule111(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule112(), rules);
        CollectionHelpers.addIfNotNull(new ViewRule113(), rules);
        // CaptureBase goes to extraRules, not rules, so extract never selects it.
        CollectionHelpers.addIfNotNull(new CaptureBase(), extraRules);
        // Registering the listener lets later bridge events update rules through
        // BridgeInterfaceListener, so bridge rules join the registry after these built-in ones.
        CollectionHelpers.addIfNotNull(new BridgeInterfaceListener(), BridgeRegistry.listeners);
    }
}

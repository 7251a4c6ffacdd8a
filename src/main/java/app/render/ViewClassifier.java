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
import checks.NullChecks;
import collect.Errors;
import registry.RuleRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Picks a ViewType rule for each view and delegates extraction to it. Views that no rule matches
 * fall back to a generic mapper, and class details of loosely matched views are cached by name.
 */
public final class ViewClassifier {
    public static boolean enabled;
    public static final ViewClassifier instance = new ViewClassifier();
    /**
     * These platform-internal classes are compared by exact class in hasVisibleContent, so a
     * subclass of them gets no special treatment.
     */
    public static final Class popupDecorViewClass = ActivityRootViewFinder.classForName("android.widget.PopupWindow$PopupDecorView");
    public static final Class popupBackgroundViewClass = ActivityRootViewFinder.classForName("android.widget.PopupWindow$PopupBackgroundView");
    public static final Class decorViewClass = ActivityRootViewFinder.classForName("com.android.internal.policy.DecorView");
    public static final Class phoneDecorViewClass = ActivityRootViewFinder.classForName("com.android.internal.policy.impl.PhoneWindow$DecorView");
    public static final Class phoneWindowDecorViewClass = ActivityRootViewFinder.classForName("com.android.internal.policy.PhoneWindow$DecorView");
    /**
     * Strips one trailing build-type segment from a package name, for example
     * "com.example.app.debug" becomes "com.example.app". Only a final segment is removed, so
     * "com.example.debug.app" stays unchanged.
     */
    public static final SuffixPattern suffixPattern = new SuffixPattern("\\.(?>debug|release|alpha|beta|dev|prod)$");
    public static final int[] location = new int[2];
    /**
     * Keyed by view class name; each entry is built once and never replaced.
     */
    public static final HashMap classCache = new HashMap();
    /**
     * Fallbacks used when no registered rule matches: viewGroupMapper for ViewGroups,
     * defaultViewMapper for other views.
     */
    public static final ViewType defaultViewMapper = new ViewType();
    public static final ViewGroupType viewGroupMapper = new ViewGroupType();
    public static final ArrayList mappers = new ArrayList();
    /**
     * The rules are filled in the static block below and can later change as bridges are added or
     * removed.
     */
    public static final RuleRegistry rules = new RuleRegistry(mappers, new RuleOrder(22));
    public static final ArrayList extraRules = new ArrayList();

    // Popup and window decor views count as visible when the content they wrap is shown.
    public static boolean hasVisibleContent(View view) {
        if (ViewUtils.isShown(view)) {
            return true;
        }
        // Only exact class matches get the decor-specific checks below.
        if (view instanceof ViewGroup) {
            Class<?> viewClass = view.getClass();
            if (NullChecks.areEqual(viewClass, popupDecorViewClass)) {
                // A popup decor is judged by its first child. When that child is the popup
                // background view, the background's own first child decides instead, and a missing
                // child counts as hidden.
                View childAt = ((ViewGroup) view).getChildAt(0);
                if (childAt != null && (childAt instanceof ViewGroup) && NullChecks.areEqual(childAt.getClass(), popupBackgroundViewClass)) {
                    View childAt2 = ((ViewGroup) childAt).getChildAt(0);
                    return childAt2 != null && ViewUtils.isShown(childAt2);
                }
                return childAt != null && ViewUtils.isShown(childAt);
            }
            if (NullChecks.areEqual(viewClass, decorViewClass) || NullChecks.areEqual(viewClass, phoneDecorViewClass) || NullChecks.areEqual(viewClass, phoneWindowDecorViewClass)) {
                // A window decor counts as visible only when its content frame exists and is
                // shown.
                View findViewById = view.findViewById(android.R.id.content);
                return findViewById != null && ViewUtils.isShown(findViewById);
            }
        }
        return ViewUtils.isShown(view);
    }

    /**
     * Chooses the first rule whose view class matches this view, including subclasses, and lets
     * that rule build the descriptor.
     */
    public final ViewDescriptor extract(View view, Rect clip, Rect origin, float scaleX, float scaleY) {
        Object obj;
        RuleRegistry ruleRegistry = rules;
        // Both branches do the same first-match search; the List branch indexes directly instead
        // of going through an iterator.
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
                // A rule whose getViewClass is null matches no view.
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
        if (viewType == null) {
            viewType = view instanceof ViewGroup ? viewGroupMapper : defaultViewMapper;
        }
        // Remember the class hierarchy of views that are not matched exactly, and whether they come from the app's own package.
        if (!NullChecks.areEqual(view.getClass(), viewType.getViewClass()) && ((!NullChecks.areEqual(viewType.getClass(), ViewType.class) && !NullChecks.areEqual(view.getClass(), View.class)) || NullChecks.areEqual(viewType.getClass(), ViewGroupType.class))) {
            String name = view.getClass().getName();
            HashMap hashMap = classCache;
            if (!hashMap.containsKey(name)) {
                String packageName = view.getContext().getPackageName();
                NullChecks.checkNotNullExpressionValue("view.context.packageName", packageName);
                String replaceAll = suffixPattern.pattern.matcher(packageName).replaceAll("");
                NullChecks.checkNotNullExpressionValue("replaceAll(...)", replaceAll);
                Class superclass = view.getClass();
                ArrayList arrayList = new ArrayList();
                while (true) {
                    // Collects ancestors from nearest to farthest, excluding the view's own class
                    // and Object. For a LinearLayout subclass this gives LinearLayout, ViewGroup,
                    // View.
                    superclass = superclass.getSuperclass();
                    if (superclass == null || NullChecks.areEqual(superclass, Object.class)) {
                        break;
                    }
                    arrayList.add(superclass.getName());
                }
                // The flag is a case-sensitive prefix test of the class name against the stripped
                // package name.
                hashMap.put(name, new ViewInfo(name, arrayList, StringsKt.startsWith(name, replaceAll, false)));
            }
        }
        // Passes this classifier's extract and identifyFragmentType as callbacks, so a rule can
        // send child views back through the same lookup.
        return viewType.extract(view, clip, origin, scaleX, scaleY, new ExtractFunction(5, this, ViewClassifier.class, "extract", "extract(Landroid/view/View;Landroid/graphics/Rect;Landroid/graphics/Rect;FF)Lcom/cisco/android/instrumentation/recording/wireframe/model/Wireframe$Frame$Scene$Window$View;", 0), new IdentifyFragmentTypeFunction(1, this, ViewClassifier.class, "identifyFragmentType", "identifyFragmentType(Ljava/lang/Class;)Lcom/cisco/android/instrumentation/recording/wireframe/model/Wireframe$Frame$Scene$Window$View$Type;", 0));
    }

    /**
     * The wireframe type of a view class whose rule gives none: image views are images, buttons
     * are buttons, other classes have no type.
     */
    public final NodeType identifyFragmentType(Class viewClass) {
        if (ImageView.class.isAssignableFrom(viewClass)) {
            return NodeType.IMAGE;
        }
        return Button.class.isAssignableFrom(viewClass) ? NodeType.BUTTON : null;
    }

    static {
        // Registration order matters because extract takes the first match. A rule for a subclass
        // must come before the rule for its superclass, as NavigationViewRule does before
        // ScrimInsetsRule, or the broader rule takes over.
        Errors.add(new ViewRule1(), rules);
        Errors.add(new ViewRule2(), rules);
        Errors.add(new ViewRule3(), rules);
        Errors.add(new AndroidViewsHandlerRule(), rules);
        Errors.add(new PopupContainerType(), rules);
        Errors.add(new ViewRule4(), rules);
        Errors.add(new ViewRule5(), rules);
        Errors.add(new ViewRule6(), rules);
        Errors.add(new ViewRule7(), rules);
        Errors.add(new ViewRule8(), rules);
        Errors.add(new ViewRule9(), rules);
        Errors.add(new ViewRule10(), rules);
        Errors.add(new ViewRule11(), rules);
        Errors.add(new ViewRule12(), rules);
        Errors.add(new ViewRule13(), rules);
        Errors.add(new TableRowRule(), rules);
        Errors.add(new ViewRule14(), rules);
        Errors.add(new ViewRule15(), rules);
        Errors.add(new ViewRule16(), rules);
        Errors.add(new ViewRule17(), rules);
        Errors.add(new ViewRule18(), rules);
        Errors.add(new ViewRule19(), rules);
        Errors.add(new ViewRule20(), rules);
        Errors.add(new ViewRule21(), rules);
        Errors.add(new ViewRule22(), rules);
        Errors.add(new ViewRule23(), rules);
        Errors.add(new ViewRule24(), rules);
        Errors.add(new ViewRule25(), rules);
        Errors.add(new FlowLayoutType(), rules);
        Errors.add(new ViewRule26(), rules);
        Errors.add(new ViewRule27(), rules);
        Errors.add(new ViewRule28(), rules);
        Errors.add(new ViewRule29(), rules);
        Errors.add(new ViewRule30(), rules);
        Errors.add(new ViewRule31(), rules);
        Errors.add(new ViewRule32(), rules);
        Errors.add(new ViewRule33(), rules);
        Errors.add(new LogWriter(), rules);
        Errors.add(new ViewRule34(), rules);
        Errors.add(new ViewRule35(), rules);
        Errors.add(new ViewRule36(), rules);
        Errors.add(new ViewRule37(), rules);
        Errors.add(new ViewRule38(), rules);
        Errors.add(new ViewRule39(), rules);
        Errors.add(new ViewRule40(), rules);
        Errors.add(new AppBarLayoutType(), rules);
        Errors.add(new ViewRule41(), rules);
        Errors.add(new ViewRule42(), rules);
        Errors.add(new ViewRule43(), rules);
        Errors.add(new ViewRule44(), rules);
        Errors.add(new ViewRule45(), rules);
        Errors.add(new ButtonBarLayoutRule(), rules);
        Errors.add(new ViewRule46(), rules);
        Errors.add(new ViewRule47(), rules);
        Errors.add(new ViewRule48(), rules);
        Errors.add(new ViewRule49(), rules);
        Errors.add(new ViewRule50(), rules);
        Errors.add(new ViewRule51(), rules);
        Errors.add(new ViewRule52(), rules);
        Errors.add(new ViewRule53(), rules);
        Errors.add(new ViewRule54(), rules);
        Errors.add(new ViewRule55(), rules);
        Errors.add(new CheckedTextViewType(), rules);
        Errors.add(new ViewRule56(), rules);
        Errors.add(new ViewRule57(), rules);
        Errors.add(new NavigationViewRule(), rules);
        Errors.add(new ScrimInsetsRule(), rules);
        Errors.add(new ViewRule58(), rules);
        Errors.add(new ViewRule59(), rules);
        Errors.add(new ViewRule60(), rules);
        Errors.add(new ViewRule61(), rules);
        Errors.add(new ActionMenuViewRule(), rules);
        Errors.add(new LinearLayoutCompatRule(), rules);
        Errors.add(new ViewRule64(), rules);
        Errors.add(new ViewRule65(), rules);
        Errors.add(new ViewRule66(), rules);
        Errors.add(new ViewRule67(), rules);
        Errors.add(new ViewRule68(), rules);
        Errors.add(new RatingBarType(), rules);
        Errors.add(new ViewRule69(), rules);
        Errors.add(new ViewRule70(), rules);
        Errors.add(new ViewRule71(), rules);
        Errors.add(new MaterialRadioButtonType(), rules);
        Errors.add(new ViewRule72(), rules);
        Errors.add(new ViewRule73(), rules);
        Errors.add(new MaterialTextViewType(), rules);
        Errors.add(new ViewRule114(), rules);
        Errors.add(new AppCompatSpinnerRule(), rules);
        Errors.add(new ViewRule74(), rules);
        Errors.add(new ViewRule75(), rules);
        Errors.add(new RadioGroupRule(), rules);
        Errors.add(new ViewRule76(), rules);
        Errors.add(new ViewRule77(), rules);
        Errors.add(new ToggleButtonRule(), rules);
        Errors.add(new CheckableImageButtonRule(), rules);
        Errors.add(new AppCompatImageViewType(), rules);
        Errors.add(new ImageButtonTarget(), rules);
        Errors.add(new ViewRule78(), rules);
        Errors.add(new TextInputEditTextType(), rules);
        Errors.add(new ViewRule79(), rules);
        Errors.add(new AppCompatTextViewType(), rules);
        Errors.add(new ViewRule80(), rules);
        Errors.add(new CoordinatorLayoutType(), rules);
        Errors.add(new ViewRule81(), rules);
        Errors.add(new ViewRule82(), rules);
        Errors.add(new ViewRule83(), rules);
        Errors.add(new ViewRule84(), rules);
        Errors.add(new ComposeViewType(), rules);
        Errors.add(new SpinnerType(), rules);
        Errors.add(new ButtonBarLayoutType(), rules);
        Errors.add(new ViewRule85(), rules);
        Errors.add(new ListMenuItemViewType(), rules);
        Errors.add(new ViewRule86(), rules);
        Errors.add(new ViewRule87(), rules);
        Errors.add(new FragmentContainerViewType(), rules);
        Errors.add(new ViewRule88(), rules);
        Errors.add(new ViewRule89(), rules);
        Errors.add(new ViewRule90(), rules);
        Errors.add(new ViewRule91(), rules);
        Errors.add(new ViewRule92(), rules);
        Errors.add(new ViewRule93(), rules);
        Errors.add(new LinearLayoutType(), rules);
        Errors.add(new ViewRule95(), rules);
        Errors.add(new ViewRule96(), rules);
        Errors.add(new ViewRule97(), rules);
        Errors.add(new ViewRule98(), rules);
        Errors.add(new ViewRule99(), rules);
        Errors.add(new ViewRule100(), rules);
        Errors.add(new ViewRule101(), rules);
        Errors.add(new ViewRule102(), rules);
        Errors.add(new ViewRule103(), rules);
        Errors.add(new ViewRule104(), rules);
        Errors.add(new NestedScrollViewType(), rules);
        Errors.add(new ViewRule105(), rules);
        Errors.add(new ViewRule106(), rules);
        Errors.add(new EditTextType(), rules);
        Errors.add(new ViewRule107(), rules);
        Errors.add(new AbsSeekBarType(), rules);
        Errors.add(new ProgressBarType(), rules);
        Errors.add(new SwitchCompatRule(), rules);
        Errors.add(new SwitchType(), rules);
        Errors.add(new CompoundButtonType(), rules);
        Errors.add(new TextViewType(), rules);
        Errors.add(new ViewRule110(), rules);
        Errors.add(new ImageViewTouchTarget(), rules);
        Errors.add(new ViewRule111(), rules);
        Errors.add(new ViewRule112(), rules);
        Errors.add(new ViewRule113(), rules);
        // CaptureBase goes into extraRules, not rules, so extract never selects it.
        Errors.add(new CaptureBase(), extraRules);
        // Registered last, so bridges announced from now on add their rules after all the built-in
        // ones.
        Errors.add(new BridgeInterfaceListener(), BridgeRegistry.listeners);
    }
}

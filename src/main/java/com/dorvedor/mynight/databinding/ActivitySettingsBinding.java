/*
 * Gives typed access to the views of the R.layout.activity_settings layout. The code either
 * inflates that layout or receives an already inflated root, finds each required child by its
 * resource id, and keeps the results in public final fields, so callers read views without doing
 * their own lookups. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance has passed the null check for every child. Lookups run in
 * a fixed order and stop at the first absent id, which is reported by name in a
 * NullPointerException. The object holds view references only and never reads or changes their
 * contents.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

/**
 * Implementing ViewBinding lets code written against that interface reach the root through
 * getRoot. The class is final and has no public constructor, so instances come only from the
 * static inflate and bind methods below.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * The root of the hierarchy is kept private and typed as ConstraintLayout. bind casts its View
     * argument to this type, so a root of any other class throws ClassCastException instead of
     * producing a binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The plain View found under the id VIEW. Like every public field here, it is final, assigned
     * once in the constructor, and non-null because bind refuses to build the object when any
     * lookup returns null.
     */
    @NonNull
    public final View VIEW;

    @NonNull
    public final ConstraintLayout aboutCL;

    @NonNull
    public final TextView aboutTitleTV;

    @NonNull
    public final View aboutVIEW;

    @NonNull
    public final ConstraintLayout alaramSettingCL;

    @NonNull
    public final TextView alaramSettingsTV;

    @NonNull
    public final ConstraintLayout appInfoCL;

    @NonNull
    public final TextView appInfoTitleTV;

    @NonNull
    public final ConstraintLayout buildCL;

    @NonNull
    public final TextView buildTV;

    @NonNull
    public final TextView buildTitleTV;

    @NonNull
    public final ConstraintLayout changePasswordCL;

    @NonNull
    public final TextView changePasswordTV;

    @NonNull
    public final View changePasswordVIEW;

    /**
     * Declared as ImageButton, so the view under closeIV must be that class or a subclass. A
     * different widget under the same id fails in bind with ClassCastException rather than being
     * treated as missing.
     */
    @NonNull
    public final ImageButton closeIV;

    @NonNull
    public final ConstraintLayout contactUsCL;

    @NonNull
    public final TextView contactUsTitleTV;

    @NonNull
    public final View contactUsView;

    @NonNull
    public final ConstraintLayout generalInfoCL;

    @NonNull
    public final TextView generalInfoTitleTV;

    @NonNull
    public final View generalView;

    @NonNull
    public final ConstraintLayout guideCL;

    @NonNull
    public final TextView guideTitleTV;

    @NonNull
    public final View guideView;

    @NonNull
    public final ConstraintLayout helpCL;

    @NonNull
    public final TextView helpTV;

    @NonNull
    public final View licenceView;

    @NonNull
    public final ConstraintLayout licenseCL;

    @NonNull
    public final TextView licenseTitleTV;

    @NonNull
    public final ConstraintLayout mailIdCL;

    @NonNull
    public final TextView mailIdTV;

    /**
     * Held as an ImageView, the type its lookup in bind assigns to. The field type follows that
     * assignment, not the field's name.
     */
    @NonNull
    public final ImageView mailIdTVImg;

    @NonNull
    public final TextView mailIdTVNumber;

    @NonNull
    public final View mailIdVIEW;

    @NonNull
    public final ConstraintLayout manageDataCL;

    @NonNull
    public final TextView manageDataTitleTV;

    @NonNull
    public final View manageDataView;

    /**
     * Imported from android.widget, so the layout's view must be a platform Switch or a subclass
     * of it for bind to succeed.
     */
    @NonNull
    public final Switch notificationSC;

    @NonNull
    public final ConstraintLayout personInforCL;

    @NonNull
    public final TextView personInforTV;

    @NonNull
    public final View personInforVIEW;

    @NonNull
    public final ConstraintLayout privacyCL;

    @NonNull
    public final TextView privacyTitleTV;

    @NonNull
    public final View privacyView;

    /**
     * remainderCL and remindersCL are separate fields bound to separate ids. Editing the layout
     * entry for one affects only the field that shares its id.
     */
    @NonNull
    public final ConstraintLayout remainderCL;

    @NonNull
    public final ConstraintLayout remindersCL;

    @NonNull
    public final TextView remindersTV;

    @NonNull
    public final View remindersVIEW;

    @NonNull
    public final ConstraintLayout dorvedorCL;

    @NonNull
    public final TextView dorvedorTitleTV;

    @NonNull
    public final View dorvedorView;

    @NonNull
    public final ConstraintLayout settingCpapCL;

    @NonNull
    public final TextView settingCpapTV;

    @NonNull
    public final View settingCpapView;

    @NonNull
    public final ConstraintLayout settingsHeaderCL;

    @NonNull
    public final TextView signOutTV;

    @NonNull
    public final TextView signedInAsTV;

    @NonNull
    public final View signedInAsVIEW;

    @NonNull
    public final ConstraintLayout signedinCL;

    @NonNull
    public final ConstraintLayout sleepCoachCL;

    @NonNull
    public final ConstraintLayout sleepSupportCL;

    @NonNull
    public final TextView sleepSupportTV;

    @NonNull
    public final View sleepSupportVIEW;

    @NonNull
    public final TextView smartAlarTV;

    @NonNull
    public final ConstraintLayout smartAlarmCL;

    @NonNull
    public final View smartAlarmVIEW;

    @NonNull
    public final TextView talkToCoachTV;

    @NonNull
    public final ConstraintLayout termsCL;

    @NonNull
    public final TextView termsTitleTV;

    @NonNull
    public final View termsView;

    @NonNull
    public final TextView testModeTV;

    @NonNull
    public final ConstraintLayout thirdPartyCL;

    @NonNull
    public final View thirdPartyLibView;

    @NonNull
    public final TextView thirdPartyTitleTV;

    @NonNull
    public final ConstraintLayout udiCL;

    @NonNull
    public final TextView udiTV;

    @NonNull
    public final TextView udiTitleTV;

    @NonNull
    public final View udiView;

    @NonNull
    public final ConstraintLayout unregisterCL;

    @NonNull
    public final TextView unregisterTV;

    @NonNull
    public final ConstraintLayout versionCL;

    /**
     * Bound through the id version_Icon, which is spelled differently from this field. Renaming
     * either the field or the layout id means updating the lookup in bind, and a missing view is
     * reported under the name version_Icon.
     */
    @NonNull
    public final ImageView versionIcon;

    @NonNull
    public final TextView versionNameTV;

    @NonNull
    public final TextView versionTV;

    @NonNull
    public final TextView versionTitleTV;

    @NonNull
    public final View versionView;

    /**
     * Parameters come in the same order as the field declarations, and bind passes its locals
     * positionally. Many neighbouring parameters share a type (View, TextView, ConstraintLayout),
     * so swapping two of the same type still compiles and quietly binds the wrong view. Keep this
     * list, the field list and the argument list in bind in step.
     */
    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View VIEW,
            @NonNull ConstraintLayout aboutCL, @NonNull TextView aboutTitleTV,
            @NonNull View aboutVIEW, @NonNull ConstraintLayout alaramSettingCL,
            @NonNull TextView alaramSettingsTV, @NonNull ConstraintLayout appInfoCL,
            @NonNull TextView appInfoTitleTV, @NonNull ConstraintLayout buildCL,
            @NonNull TextView buildTV, @NonNull TextView buildTitleTV,
            @NonNull ConstraintLayout changePasswordCL, @NonNull TextView changePasswordTV,
            @NonNull View changePasswordVIEW, @NonNull ImageButton closeIV,
            @NonNull ConstraintLayout contactUsCL, @NonNull TextView contactUsTitleTV,
            @NonNull View contactUsView, @NonNull ConstraintLayout generalInfoCL,
            @NonNull TextView generalInfoTitleTV, @NonNull View generalView,
            @NonNull ConstraintLayout guideCL, @NonNull TextView guideTitleTV,
            @NonNull View guideView, @NonNull ConstraintLayout helpCL, @NonNull TextView helpTV,
            @NonNull View licenceView, @NonNull ConstraintLayout licenseCL,
            @NonNull TextView licenseTitleTV, @NonNull ConstraintLayout mailIdCL,
            @NonNull TextView mailIdTV, @NonNull ImageView mailIdTVImg,
            @NonNull TextView mailIdTVNumber, @NonNull View mailIdVIEW,
            @NonNull ConstraintLayout manageDataCL, @NonNull TextView manageDataTitleTV,
            @NonNull View manageDataView, @NonNull Switch notificationSC,
            @NonNull ConstraintLayout personInforCL, @NonNull TextView personInforTV,
            @NonNull View personInforVIEW, @NonNull ConstraintLayout privacyCL,
            @NonNull TextView privacyTitleTV, @NonNull View privacyView,
            @NonNull ConstraintLayout remainderCL, @NonNull ConstraintLayout remindersCL,
            @NonNull TextView remindersTV, @NonNull View remindersVIEW,
            @NonNull ConstraintLayout dorvedorCL, @NonNull TextView dorvedorTitleTV,
            @NonNull View dorvedorView, @NonNull ConstraintLayout settingCpapCL,
            @NonNull TextView settingCpapTV, @NonNull View settingCpapView,
            @NonNull ConstraintLayout settingsHeaderCL, @NonNull TextView signOutTV,
            @NonNull TextView signedInAsTV, @NonNull View signedInAsVIEW,
            @NonNull ConstraintLayout signedinCL, @NonNull ConstraintLayout sleepCoachCL,
            @NonNull ConstraintLayout sleepSupportCL, @NonNull TextView sleepSupportTV,
            @NonNull View sleepSupportVIEW, @NonNull TextView smartAlarTV,
            @NonNull ConstraintLayout smartAlarmCL, @NonNull View smartAlarmVIEW,
            @NonNull TextView talkToCoachTV, @NonNull ConstraintLayout termsCL,
            @NonNull TextView termsTitleTV, @NonNull View termsView,
            @NonNull TextView testModeTV, @NonNull ConstraintLayout thirdPartyCL,
            @NonNull View thirdPartyLibView, @NonNull TextView thirdPartyTitleTV,
            @NonNull ConstraintLayout udiCL, @NonNull TextView udiTV,
            @NonNull TextView udiTitleTV, @NonNull View udiView,
            @NonNull ConstraintLayout unregisterCL, @NonNull TextView unregisterTV,
            @NonNull ConstraintLayout versionCL, @NonNull ImageView versionIcon,
            @NonNull TextView versionNameTV, @NonNull TextView versionTV,
            @NonNull TextView versionTitleTV, @NonNull View versionView) {
        // Each parameter goes into the field of the same name. The constructor does no checks of
        // its own and relies on bind having already rejected every null.
        this.rootView = rootView;
        this.VIEW = VIEW;
        this.aboutCL = aboutCL;
        this.aboutTitleTV = aboutTitleTV;
        this.aboutVIEW = aboutVIEW;
        this.alaramSettingCL = alaramSettingCL;
        this.alaramSettingsTV = alaramSettingsTV;
        this.appInfoCL = appInfoCL;
        this.appInfoTitleTV = appInfoTitleTV;
        this.buildCL = buildCL;
        this.buildTV = buildTV;
        this.buildTitleTV = buildTitleTV;
        this.changePasswordCL = changePasswordCL;
        this.changePasswordTV = changePasswordTV;
        this.changePasswordVIEW = changePasswordVIEW;
        this.closeIV = closeIV;
        this.contactUsCL = contactUsCL;
        this.contactUsTitleTV = contactUsTitleTV;
        this.contactUsView = contactUsView;
        this.generalInfoCL = generalInfoCL;
        this.generalInfoTitleTV = generalInfoTitleTV;
        this.generalView = generalView;
        this.guideCL = guideCL;
        this.guideTitleTV = guideTitleTV;
        this.guideView = guideView;
        this.helpCL = helpCL;
        this.helpTV = helpTV;
        this.licenceView = licenceView;
        this.licenseCL = licenseCL;
        this.licenseTitleTV = licenseTitleTV;
        this.mailIdCL = mailIdCL;
        this.mailIdTV = mailIdTV;
        this.mailIdTVImg = mailIdTVImg;
        this.mailIdTVNumber = mailIdTVNumber;
        this.mailIdVIEW = mailIdVIEW;
        this.manageDataCL = manageDataCL;
        this.manageDataTitleTV = manageDataTitleTV;
        this.manageDataView = manageDataView;
        this.notificationSC = notificationSC;
        this.personInforCL = personInforCL;
        this.personInforTV = personInforTV;
        this.personInforVIEW = personInforVIEW;
        this.privacyCL = privacyCL;
        this.privacyTitleTV = privacyTitleTV;
        this.privacyView = privacyView;
        this.remainderCL = remainderCL;
        this.remindersCL = remindersCL;
        this.remindersTV = remindersTV;
        this.remindersVIEW = remindersVIEW;
        this.dorvedorCL = dorvedorCL;
        this.dorvedorTitleTV = dorvedorTitleTV;
        this.dorvedorView = dorvedorView;
        this.settingCpapCL = settingCpapCL;
        this.settingCpapTV = settingCpapTV;
        this.settingCpapView = settingCpapView;
        this.settingsHeaderCL = settingsHeaderCL;
        this.signOutTV = signOutTV;
        this.signedInAsTV = signedInAsTV;
        this.signedInAsVIEW = signedInAsVIEW;
        this.signedinCL = signedinCL;
        this.sleepCoachCL = sleepCoachCL;
        this.sleepSupportCL = sleepSupportCL;
        this.sleepSupportTV = sleepSupportTV;
        this.sleepSupportVIEW = sleepSupportVIEW;
        this.smartAlarTV = smartAlarTV;
        this.smartAlarmCL = smartAlarmCL;
        this.smartAlarmVIEW = smartAlarmVIEW;
        this.talkToCoachTV = talkToCoachTV;
        this.termsCL = termsCL;
        this.termsTitleTV = termsTitleTV;
        this.termsView = termsView;
        this.testModeTV = testModeTV;
        this.thirdPartyCL = thirdPartyCL;
        this.thirdPartyLibView = thirdPartyLibView;
        this.thirdPartyTitleTV = thirdPartyTitleTV;
        this.udiCL = udiCL;
        this.udiTV = udiTV;
        this.udiTitleTV = udiTitleTV;
        this.udiView = udiView;
        this.unregisterCL = unregisterCL;
        this.unregisterTV = unregisterTV;
        this.versionCL = versionCL;
        this.versionIcon = versionIcon;
        this.versionNameTV = versionNameTV;
        this.versionTV = versionTV;
        this.versionTitleTV = versionTitleTV;
        this.versionView = versionView;
    }

    /**
     * The narrower ConstraintLayout return type still satisfies the interface method, which
     * returns View. Callers that know this class get the concrete layout type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Performs no lookup and makes no copy: each call returns the same root instance that bind
        // received, for the life of this binding.
        return rootView;
    }

    /**
     * Because no parent is given, layout parameters declared on the layout's root element have no
     * parent to be resolved against. The caller must place the returned root into a hierarchy
     * itself.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and false, so the attach
        // branch below is never taken on this path.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method calls
     * parent.addView directly. Passing null together with true throws NullPointerException from
     * that call.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. parent is
        // passed only so LayoutInflater can build layout parameters that match it. Attaching
        // separately keeps root as the inflated layout; letting the inflater attach would make it
        // return the parent instead.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            // addView appends root as the last child of parent, using the layout parameters
            // assigned during inflation.
            parent.addView(root);
        }
        // bind runs whether or not root was attached. If a required id is missing, the exception
        // is thrown after root may already have been added to parent, so the parent can be left
        // holding a view that never got a binding.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout, not only on one inflated here. rootView
     * must be a ConstraintLayout and must contain every required id, or this method throws. Each
     * lookup goes through ViewBindings.findChildViewById, whose generic return type is inferred
     * from the local it is assigned to.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // The labeled block stands in for a success flag. Any failed lookup breaks out past the
        // constructor call to the error code after the block. Reaching the end of the block always
        // returns. id is overwritten before each lookup, so at a break it holds exactly the id
        // that failed.
        missingId: {
            // Order matters only for error reporting. If both VIEW and closeIV were absent, the
            // break happens here and the message names VIEW; later lookups never run, so only one
            // missing id is reported per call.
            id = R.id.VIEW;
            View VIEW = ViewBindings.findChildViewById(rootView, id);
            if (VIEW == null) {
                break missingId;
            }

            id = R.id.aboutCL;
            // Here the generic result is inferred as ConstraintLayout. A view of an unrelated
            // class under this id throws ClassCastException at the assignment instead of yielding
            // null, so only a truly absent id reaches the break.
            ConstraintLayout aboutCL = ViewBindings.findChildViewById(rootView, id);
            if (aboutCL == null) {
                break missingId;
            }

            id = R.id.aboutTitleTV;
            TextView aboutTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (aboutTitleTV == null) {
                break missingId;
            }

            id = R.id.aboutVIEW;
            View aboutVIEW = ViewBindings.findChildViewById(rootView, id);
            if (aboutVIEW == null) {
                break missingId;
            }

            id = R.id.alaramSettingCL;
            ConstraintLayout alaramSettingCL = ViewBindings.findChildViewById(rootView, id);
            if (alaramSettingCL == null) {
                break missingId;
            }

            id = R.id.alaramSettingsTV;
            TextView alaramSettingsTV = ViewBindings.findChildViewById(rootView, id);
            if (alaramSettingsTV == null) {
                break missingId;
            }

            id = R.id.appInfoCL;
            ConstraintLayout appInfoCL = ViewBindings.findChildViewById(rootView, id);
            if (appInfoCL == null) {
                break missingId;
            }

            id = R.id.appInfoTitleTV;
            TextView appInfoTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (appInfoTitleTV == null) {
                break missingId;
            }

            id = R.id.buildCL;
            ConstraintLayout buildCL = ViewBindings.findChildViewById(rootView, id);
            if (buildCL == null) {
                break missingId;
            }

            id = R.id.buildTV;
            TextView buildTV = ViewBindings.findChildViewById(rootView, id);
            if (buildTV == null) {
                break missingId;
            }

            id = R.id.buildTitleTV;
            TextView buildTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (buildTitleTV == null) {
                break missingId;
            }

            id = R.id.changePasswordCL;
            ConstraintLayout changePasswordCL = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordCL == null) {
                break missingId;
            }

            id = R.id.changePasswordTV;
            TextView changePasswordTV = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordTV == null) {
                break missingId;
            }

            id = R.id.changePasswordVIEW;
            View changePasswordVIEW = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordVIEW == null) {
                break missingId;
            }

            // Worked trace: every earlier view is present and closeIV is absent. id becomes
            // R.id.closeIV, the lookup returns null, the break skips all remaining lookups, and
            // the message ends with the resource name for closeIV, in the form package:id/closeIV.
            id = R.id.closeIV;
            ImageButton closeIV = ViewBindings.findChildViewById(rootView, id);
            if (closeIV == null) {
                break missingId;
            }

            id = R.id.contactUsCL;
            ConstraintLayout contactUsCL = ViewBindings.findChildViewById(rootView, id);
            if (contactUsCL == null) {
                break missingId;
            }

            id = R.id.contactUsTitleTV;
            TextView contactUsTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (contactUsTitleTV == null) {
                break missingId;
            }

            id = R.id.contactUsView;
            View contactUsView = ViewBindings.findChildViewById(rootView, id);
            if (contactUsView == null) {
                break missingId;
            }

            id = R.id.generalInfoCL;
            ConstraintLayout generalInfoCL = ViewBindings.findChildViewById(rootView, id);
            if (generalInfoCL == null) {
                break missingId;
            }

            id = R.id.generalInfoTitleTV;
            TextView generalInfoTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (generalInfoTitleTV == null) {
                break missingId;
            }

            id = R.id.generalView;
            View generalView = ViewBindings.findChildViewById(rootView, id);
            if (generalView == null) {
                break missingId;
            }

            id = R.id.guideCL;
            ConstraintLayout guideCL = ViewBindings.findChildViewById(rootView, id);
            if (guideCL == null) {
                break missingId;
            }

            id = R.id.guideTitleTV;
            TextView guideTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (guideTitleTV == null) {
                break missingId;
            }

            id = R.id.guideView;
            View guideView = ViewBindings.findChildViewById(rootView, id);
            if (guideView == null) {
                break missingId;
            }

            id = R.id.helpCL;
            ConstraintLayout helpCL = ViewBindings.findChildViewById(rootView, id);
            if (helpCL == null) {
                break missingId;
            }

            id = R.id.helpTV;
            TextView helpTV = ViewBindings.findChildViewById(rootView, id);
            if (helpTV == null) {
                break missingId;
            }

            // Ids are matched exactly as spelled, so licenceView and licenseCL refer to
            // differently spelled layout entries. A layout edit has to keep each spelling to stay
            // matched to its field.
            id = R.id.licenceView;
            View licenceView = ViewBindings.findChildViewById(rootView, id);
            if (licenceView == null) {
                break missingId;
            }

            id = R.id.licenseCL;
            ConstraintLayout licenseCL = ViewBindings.findChildViewById(rootView, id);
            if (licenseCL == null) {
                break missingId;
            }

            id = R.id.licenseTitleTV;
            TextView licenseTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (licenseTitleTV == null) {
                break missingId;
            }

            id = R.id.mailIdCL;
            ConstraintLayout mailIdCL = ViewBindings.findChildViewById(rootView, id);
            if (mailIdCL == null) {
                break missingId;
            }

            id = R.id.mailIdTV;
            TextView mailIdTV = ViewBindings.findChildViewById(rootView, id);
            if (mailIdTV == null) {
                break missingId;
            }

            id = R.id.mailIdTVImg;
            ImageView mailIdTVImg = ViewBindings.findChildViewById(rootView, id);
            if (mailIdTVImg == null) {
                break missingId;
            }

            id = R.id.mailIdTVNumber;
            TextView mailIdTVNumber = ViewBindings.findChildViewById(rootView, id);
            if (mailIdTVNumber == null) {
                break missingId;
            }

            id = R.id.mailIdVIEW;
            View mailIdVIEW = ViewBindings.findChildViewById(rootView, id);
            if (mailIdVIEW == null) {
                break missingId;
            }

            id = R.id.manageDataCL;
            ConstraintLayout manageDataCL = ViewBindings.findChildViewById(rootView, id);
            if (manageDataCL == null) {
                break missingId;
            }

            id = R.id.manageDataTitleTV;
            TextView manageDataTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (manageDataTitleTV == null) {
                break missingId;
            }

            id = R.id.manageDataView;
            View manageDataView = ViewBindings.findChildViewById(rootView, id);
            if (manageDataView == null) {
                break missingId;
            }

            // A layout that uses a switch class not extending android.widget.Switch fails at this
            // assignment with ClassCastException, not with the missing-view message.
            id = R.id.notificationSC;
            Switch notificationSC = ViewBindings.findChildViewById(rootView, id);
            if (notificationSC == null) {
                break missingId;
            }

            id = R.id.personInforCL;
            ConstraintLayout personInforCL = ViewBindings.findChildViewById(rootView, id);
            if (personInforCL == null) {
                break missingId;
            }

            id = R.id.personInforTV;
            TextView personInforTV = ViewBindings.findChildViewById(rootView, id);
            if (personInforTV == null) {
                break missingId;
            }

            id = R.id.personInforVIEW;
            View personInforVIEW = ViewBindings.findChildViewById(rootView, id);
            if (personInforVIEW == null) {
                break missingId;
            }

            id = R.id.privacyCL;
            ConstraintLayout privacyCL = ViewBindings.findChildViewById(rootView, id);
            if (privacyCL == null) {
                break missingId;
            }

            id = R.id.privacyTitleTV;
            TextView privacyTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (privacyTitleTV == null) {
                break missingId;
            }

            id = R.id.privacyView;
            View privacyView = ViewBindings.findChildViewById(rootView, id);
            if (privacyView == null) {
                break missingId;
            }

            // remainderCL and the remindersCL lookup that follows check two distinct ids. If a
            // layout edit removed one of them, the block still breaks on that one even when the
            // other is present.
            id = R.id.remainderCL;
            ConstraintLayout remainderCL = ViewBindings.findChildViewById(rootView, id);
            if (remainderCL == null) {
                break missingId;
            }

            id = R.id.remindersCL;
            ConstraintLayout remindersCL = ViewBindings.findChildViewById(rootView, id);
            if (remindersCL == null) {
                break missingId;
            }

            id = R.id.remindersTV;
            TextView remindersTV = ViewBindings.findChildViewById(rootView, id);
            if (remindersTV == null) {
                break missingId;
            }

            id = R.id.remindersVIEW;
            View remindersVIEW = ViewBindings.findChildViewById(rootView, id);
            if (remindersVIEW == null) {
                break missingId;
            }

            id = R.id.dorvedorCL;
            ConstraintLayout dorvedorCL = ViewBindings.findChildViewById(rootView, id);
            if (dorvedorCL == null) {
                break missingId;
            }

            id = R.id.dorvedorTitleTV;
            TextView dorvedorTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (dorvedorTitleTV == null) {
                break missingId;
            }

            id = R.id.dorvedorView;
            View dorvedorView = ViewBindings.findChildViewById(rootView, id);
            if (dorvedorView == null) {
                break missingId;
            }

            id = R.id.settingCpapCL;
            ConstraintLayout settingCpapCL = ViewBindings.findChildViewById(rootView, id);
            if (settingCpapCL == null) {
                break missingId;
            }

            id = R.id.settingCpapTV;
            TextView settingCpapTV = ViewBindings.findChildViewById(rootView, id);
            if (settingCpapTV == null) {
                break missingId;
            }

            id = R.id.settingCpapView;
            View settingCpapView = ViewBindings.findChildViewById(rootView, id);
            if (settingCpapView == null) {
                break missingId;
            }

            id = R.id.settingsHeaderCL;
            ConstraintLayout settingsHeaderCL = ViewBindings.findChildViewById(rootView, id);
            if (settingsHeaderCL == null) {
                break missingId;
            }

            id = R.id.signOutTV;
            TextView signOutTV = ViewBindings.findChildViewById(rootView, id);
            if (signOutTV == null) {
                break missingId;
            }

            id = R.id.signedInAsTV;
            TextView signedInAsTV = ViewBindings.findChildViewById(rootView, id);
            if (signedInAsTV == null) {
                break missingId;
            }

            id = R.id.signedInAsVIEW;
            View signedInAsVIEW = ViewBindings.findChildViewById(rootView, id);
            if (signedInAsVIEW == null) {
                break missingId;
            }

            id = R.id.signedinCL;
            ConstraintLayout signedinCL = ViewBindings.findChildViewById(rootView, id);
            if (signedinCL == null) {
                break missingId;
            }

            id = R.id.sleepCoachCL;
            ConstraintLayout sleepCoachCL = ViewBindings.findChildViewById(rootView, id);
            if (sleepCoachCL == null) {
                break missingId;
            }

            id = R.id.sleepSupportCL;
            ConstraintLayout sleepSupportCL = ViewBindings.findChildViewById(rootView, id);
            if (sleepSupportCL == null) {
                break missingId;
            }

            id = R.id.sleepSupportTV;
            TextView sleepSupportTV = ViewBindings.findChildViewById(rootView, id);
            if (sleepSupportTV == null) {
                break missingId;
            }

            id = R.id.sleepSupportVIEW;
            View sleepSupportVIEW = ViewBindings.findChildViewById(rootView, id);
            if (sleepSupportVIEW == null) {
                break missingId;
            }

            // smartAlarTV and smartAlarmCL below use different stems. The lookup uses whatever
            // spelling the layout id has, and the reported name on failure matches the layout's
            // spelling.
            id = R.id.smartAlarTV;
            TextView smartAlarTV = ViewBindings.findChildViewById(rootView, id);
            if (smartAlarTV == null) {
                break missingId;
            }

            id = R.id.smartAlarmCL;
            ConstraintLayout smartAlarmCL = ViewBindings.findChildViewById(rootView, id);
            if (smartAlarmCL == null) {
                break missingId;
            }

            id = R.id.smartAlarmVIEW;
            View smartAlarmVIEW = ViewBindings.findChildViewById(rootView, id);
            if (smartAlarmVIEW == null) {
                break missingId;
            }

            id = R.id.talkToCoachTV;
            TextView talkToCoachTV = ViewBindings.findChildViewById(rootView, id);
            if (talkToCoachTV == null) {
                break missingId;
            }

            id = R.id.termsCL;
            ConstraintLayout termsCL = ViewBindings.findChildViewById(rootView, id);
            if (termsCL == null) {
                break missingId;
            }

            id = R.id.termsTitleTV;
            TextView termsTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (termsTitleTV == null) {
                break missingId;
            }

            id = R.id.termsView;
            View termsView = ViewBindings.findChildViewById(rootView, id);
            if (termsView == null) {
                break missingId;
            }

            id = R.id.testModeTV;
            TextView testModeTV = ViewBindings.findChildViewById(rootView, id);
            if (testModeTV == null) {
                break missingId;
            }

            id = R.id.thirdPartyCL;
            ConstraintLayout thirdPartyCL = ViewBindings.findChildViewById(rootView, id);
            if (thirdPartyCL == null) {
                break missingId;
            }

            id = R.id.thirdPartyLibView;
            View thirdPartyLibView = ViewBindings.findChildViewById(rootView, id);
            if (thirdPartyLibView == null) {
                break missingId;
            }

            id = R.id.thirdPartyTitleTV;
            TextView thirdPartyTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (thirdPartyTitleTV == null) {
                break missingId;
            }

            id = R.id.udiCL;
            ConstraintLayout udiCL = ViewBindings.findChildViewById(rootView, id);
            if (udiCL == null) {
                break missingId;
            }

            id = R.id.udiTV;
            TextView udiTV = ViewBindings.findChildViewById(rootView, id);
            if (udiTV == null) {
                break missingId;
            }

            id = R.id.udiTitleTV;
            TextView udiTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (udiTitleTV == null) {
                break missingId;
            }

            id = R.id.udiView;
            View udiView = ViewBindings.findChildViewById(rootView, id);
            if (udiView == null) {
                break missingId;
            }

            id = R.id.unregisterCL;
            ConstraintLayout unregisterCL = ViewBindings.findChildViewById(rootView, id);
            if (unregisterCL == null) {
                break missingId;
            }

            id = R.id.unregisterTV;
            TextView unregisterTV = ViewBindings.findChildViewById(rootView, id);
            if (unregisterTV == null) {
                break missingId;
            }

            id = R.id.versionCL;
            ConstraintLayout versionCL = ViewBindings.findChildViewById(rootView, id);
            if (versionCL == null) {
                break missingId;
            }

            // This is the only lookup whose id name differs from its local and field name. A
            // failure here reports version_Icon, which a search for versionIcon in the layout
            // would not find.
            id = R.id.version_Icon;
            ImageView versionIcon = ViewBindings.findChildViewById(rootView, id);
            if (versionIcon == null) {
                break missingId;
            }

            id = R.id.versionNameTV;
            TextView versionNameTV = ViewBindings.findChildViewById(rootView, id);
            if (versionNameTV == null) {
                break missingId;
            }

            id = R.id.versionTV;
            TextView versionTV = ViewBindings.findChildViewById(rootView, id);
            if (versionTV == null) {
                break missingId;
            }

            id = R.id.versionTitleTV;
            TextView versionTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (versionTitleTV == null) {
                break missingId;
            }

            // Last check. Once it passes, every local is non-null, which is what the constructor's
            // @NonNull parameters depend on.
            id = R.id.versionView;
            View versionView = ViewBindings.findChildViewById(rootView, id);
            if (versionView == null) {
                break missingId;
            }

            // The cast of rootView is checked only here, so a root of another class fails after
            // all lookups have succeeded, with ClassCastException rather than the missing-view
            // message. Arguments must follow the constructor's parameter order exactly; same-typed
            // neighbours can be swapped without a compile error.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, VIEW, aboutCL,
                    aboutTitleTV, aboutVIEW, alaramSettingCL, alaramSettingsTV, appInfoCL,
                    appInfoTitleTV, buildCL, buildTV, buildTitleTV, changePasswordCL,
                    changePasswordTV, changePasswordVIEW, closeIV, contactUsCL, contactUsTitleTV,
                    contactUsView, generalInfoCL, generalInfoTitleTV, generalView, guideCL,
                    guideTitleTV, guideView, helpCL, helpTV, licenceView, licenseCL,
                    licenseTitleTV, mailIdCL, mailIdTV, mailIdTVImg, mailIdTVNumber, mailIdVIEW,
                    manageDataCL, manageDataTitleTV, manageDataView, notificationSC, personInforCL,
                    personInforTV, personInforVIEW, privacyCL, privacyTitleTV, privacyView,
                    remainderCL, remindersCL, remindersTV, remindersVIEW, dorvedorCL, dorvedorTitleTV,
                    dorvedorView, settingCpapCL, settingCpapTV, settingCpapView, settingsHeaderCL,
                    signOutTV, signedInAsTV, signedInAsVIEW, signedinCL, sleepCoachCL,
                    sleepSupportCL, sleepSupportTV, sleepSupportVIEW, smartAlarTV, smartAlarmCL,
                    smartAlarmVIEW, talkToCoachTV, termsCL, termsTitleTV, termsView, testModeTV,
                    thirdPartyCL, thirdPartyLibView, thirdPartyTitleTV, udiCL, udiTV, udiTitleTV,
                    udiView, unregisterCL, unregisterTV, versionCL, versionIcon, versionNameTV,
                    versionTV, versionTitleTV, versionView);
        }
        // Reached only through a break, with id still holding the failed lookup's id.
        // getResourceName returns the full name in package:type/entry form, for example
        // <package>:id/closeIV, which identifies the exact layout entry to add or rename.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers are not forced to handle it, and it
        // propagates unchanged out of both inflate overloads. The message is the fixed prefix
        // followed by the name, for example "Missing required view with ID:
        // <package>:id/version_Icon".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Connects the activity_seeding layout to typed view references. Either inflate overload builds
 * the view tree and hands it to bind, which looks up each required view by id and passes them all
 * to the private constructor. A caller therefore only receives an instance whose public fields all
 * hold views. If any lookup comes back empty, bind throws a NullPointerException naming that
 * view's resource id instead of returning a partly filled object. The root must be a LinearLayout,
 * which getRoot returns, and every field is final, so the references never change after binding.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one final reference per looked-up view plus the root; instances come only from bind, since
 * the constructor is private.
 */
public final class ActivitySeedingBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind casts the view it is given to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton Base64;

  @NonNull
  public final TextInputEditText aadhaarNumber;

  @NonNull
  public final LinearLayout benRow;

  @NonNull
  public final TextView benificiaryName;

  @NonNull
  public final RadioGroup deGroupSelect;

  @NonNull
  public final LinearLayout farmerCode;

  @NonNull
  public final RadioGroup foodGrainradioGroup;

  @NonNull
  public final RadioButton foodGrainradioNo;

  @NonNull
  public final RadioButton foodGrainradioYes;

  @NonNull
  public final RadioGroup includePlusGroup;

  @NonNull
  public final RadioButton notInclude;

  @NonNull
  public final RadioButton plainSelect;

  @NonNull
  public final TextView rcNumber;

  @NonNull
  public final RadioGroup selectEncodeGroup;

  @NonNull
  public final RadioButton selectN;

  @NonNull
  public final RadioButton selectY;

  @NonNull
  public final TextInputLayout t2;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final Button verify;

  @NonNull
  public final RadioButton versio21;

  @NonNull
  public final RadioButton version25;

  @NonNull
  public final RadioGroup versionGroup;

  @NonNull
  public final TextView wadhText;

  @NonNull
  public final TextView wadhTextHash;

  @NonNull
  public final RadioButton yesInclude;

  /**
   * Only stores its arguments; bind has already checked each one for null, so nothing is checked
   * again here.
   */
  private ActivitySeedingBinding(@NonNull LinearLayout rootView, @NonNull RadioButton Base64,
      @NonNull TextInputEditText aadhaarNumber, @NonNull LinearLayout benRow,
      @NonNull TextView benificiaryName, @NonNull RadioGroup deGroupSelect,
      @NonNull LinearLayout farmerCode, @NonNull RadioGroup foodGrainradioGroup,
      @NonNull RadioButton foodGrainradioNo, @NonNull RadioButton foodGrainradioYes,
      @NonNull RadioGroup includePlusGroup, @NonNull RadioButton notInclude,
      @NonNull RadioButton plainSelect, @NonNull TextView rcNumber,
      @NonNull RadioGroup selectEncodeGroup, @NonNull RadioButton selectN,
      @NonNull RadioButton selectY, @NonNull TextInputLayout t2, @NonNull Toolbar toolBar,
      @NonNull Button verify, @NonNull RadioButton versio21, @NonNull RadioButton version25,
      @NonNull RadioGroup versionGroup, @NonNull TextView wadhText, @NonNull TextView wadhTextHash,
      @NonNull RadioButton yesInclude) {
    this.rootView = rootView;
    this.Base64 = Base64;
    this.aadhaarNumber = aadhaarNumber;
    this.benRow = benRow;
    this.benificiaryName = benificiaryName;
    this.deGroupSelect = deGroupSelect;
    this.farmerCode = farmerCode;
    this.foodGrainradioGroup = foodGrainradioGroup;
    this.foodGrainradioNo = foodGrainradioNo;
    this.foodGrainradioYes = foodGrainradioYes;
    this.includePlusGroup = includePlusGroup;
    this.notInclude = notInclude;
    this.plainSelect = plainSelect;
    this.rcNumber = rcNumber;
    this.selectEncodeGroup = selectEncodeGroup;
    this.selectN = selectN;
    this.selectY = selectY;
    this.t2 = t2;
    this.toolBar = toolBar;
    this.verify = verify;
    this.versio21 = versio21;
    this.version25 = version25;
    this.versionGroup = versionGroup;
    this.wadhText = wadhText;
    this.wadhTextHash = wadhTextHash;
    this.yesInclude = yesInclude;
  }

  /**
   * Returns the same root object on every call; this is the view to hand to setContentView or to
   * add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root's own layout_ attributes get no parent
   * to build layout params from; this suits a root that is set as an activity's content view.
   */
  @NonNull
  public static ActivitySeedingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivitySeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_seeding, parent, false);
    if (attachToParent) {
      // Attaching by hand here keeps the result bound to the new root rather than to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the layout's views, such as one already inflated
   * elsewhere; each findViewById searches rootView and all its descendants, not only its direct
   * children.
   */
  @NonNull
  public static ActivitySeedingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up and is set before each search, so after a break it names the
    // first view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error. Lookups
    // run in the listed order, so only the first missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.Base64;
      RadioButton Base64 = rootView.findViewById(id);
      if (Base64 == null) {
        break missingId;
      }

      id = R.id.aadhaarNumber;
      TextInputEditText aadhaarNumber = rootView.findViewById(id);
      if (aadhaarNumber == null) {
        break missingId;
      }

      id = R.id.benRow;
      LinearLayout benRow = rootView.findViewById(id);
      if (benRow == null) {
        break missingId;
      }

      id = R.id.benificiaryName;
      TextView benificiaryName = rootView.findViewById(id);
      if (benificiaryName == null) {
        break missingId;
      }

      id = R.id.deGroupSelect;
      RadioGroup deGroupSelect = rootView.findViewById(id);
      if (deGroupSelect == null) {
        break missingId;
      }

      id = R.id.farmerCode;
      LinearLayout farmerCode = rootView.findViewById(id);
      if (farmerCode == null) {
        break missingId;
      }

      id = R.id.foodGrainradioGroup;
      RadioGroup foodGrainradioGroup = rootView.findViewById(id);
      if (foodGrainradioGroup == null) {
        break missingId;
      }

      id = R.id.foodGrainradioNo;
      RadioButton foodGrainradioNo = rootView.findViewById(id);
      if (foodGrainradioNo == null) {
        break missingId;
      }

      id = R.id.foodGrainradioYes;
      RadioButton foodGrainradioYes = rootView.findViewById(id);
      if (foodGrainradioYes == null) {
        break missingId;
      }

      id = R.id.includePlusGroup;
      RadioGroup includePlusGroup = rootView.findViewById(id);
      if (includePlusGroup == null) {
        break missingId;
      }

      id = R.id.notInclude;
      RadioButton notInclude = rootView.findViewById(id);
      if (notInclude == null) {
        break missingId;
      }

      id = R.id.plainSelect;
      RadioButton plainSelect = rootView.findViewById(id);
      if (plainSelect == null) {
        break missingId;
      }

      id = R.id.rcNumber;
      TextView rcNumber = rootView.findViewById(id);
      if (rcNumber == null) {
        break missingId;
      }

      id = R.id.selectEncodeGroup;
      RadioGroup selectEncodeGroup = rootView.findViewById(id);
      if (selectEncodeGroup == null) {
        break missingId;
      }

      id = R.id.selectN;
      RadioButton selectN = rootView.findViewById(id);
      if (selectN == null) {
        break missingId;
      }

      id = R.id.selectY;
      RadioButton selectY = rootView.findViewById(id);
      if (selectY == null) {
        break missingId;
      }

      id = R.id.t2;
      TextInputLayout t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.verify;
      Button verify = rootView.findViewById(id);
      if (verify == null) {
        break missingId;
      }

      // Field names drop the underscores of the resource ids: versio2_1 is stored as versio21, and
      // version2_5 below as version25.
      id = R.id.versio2_1;
      RadioButton versio21 = rootView.findViewById(id);
      if (versio21 == null) {
        break missingId;
      }

      id = R.id.version2_5;
      RadioButton version25 = rootView.findViewById(id);
      if (version25 == null) {
        break missingId;
      }

      id = R.id.versionGroup;
      RadioGroup versionGroup = rootView.findViewById(id);
      if (versionGroup == null) {
        break missingId;
      }

      id = R.id.wadhText;
      TextView wadhText = rootView.findViewById(id);
      if (wadhText == null) {
        break missingId;
      }

      id = R.id.wadhTextHash;
      TextView wadhTextHash = rootView.findViewById(id);
      if (wadhTextHash == null) {
        break missingId;
      }

      id = R.id.yesInclude;
      RadioButton yesInclude = rootView.findViewById(id);
      if (yesInclude == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every constructor argument is non-null.
      return new ActivitySeedingBinding((LinearLayout) rootView, Base64, aadhaarNumber, benRow,
          benificiaryName, deGroupSelect, farmerCode, foodGrainradioGroup, foodGrainradioNo,
          foodGrainradioYes, includePlusGroup, notInclude, plainSelect, rcNumber, selectEncodeGroup,
          selectN, selectY, t2, toolBar, verify, versio21, version25, versionGroup, wadhText,
          wadhTextHash, yesInclude);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message; getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout lacking a required view is caught when it is bound, not at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects PersonalInformationActivity's annotated fields to the views under a root view and sends
 * clicks on the code button and the save area to its onClick. The constructor looks up each view
 * by id and assigns it to the matching field. unbind reverses this by nulling every field and
 * detaching both listeners, and a second call throws.
 */
package com.norrerel.medicalassistant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrerel.medicalassistant.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to reject a second
   * call.
   */
  private PersonalInformationActivity target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners.
   */
  private View tvPersonCodeView;

  private View llPersonSaveView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Uses the window's decor view as root, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    // ButterKnife's required lookups throw when the id is missing or the view has the wrong type;
    // the quoted text names the field in that error.
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'etPersonName'", EditText.class);
    target.etPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_person_phone, "field 'etPersonPhone'", EditText.class);
    target.etPersonCode = Utils.findRequiredViewAsType(source, R.id.et_person_code, "field 'etPersonCode'", EditText.class);
    // Looked up once as a plain View so the same object is cast into the field and given the
    // listener.
    View view = Utils.findRequiredView(source, R.id.tv_person_code, "field 'tvPersonCode' and method 'onClick'");
    target.tvPersonCode = Utils.castView(view, R.id.tv_person_code, "field 'tvPersonCode'", TextView.class);
    tvPersonCodeView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, which keeps a double tap from
    // firing onClick twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    target.etPersonEmail = Utils.findRequiredViewAsType(source, R.id.et_person_email, "field 'etPersonEmail'", EditText.class);
    target.etPersonHospital = Utils.findRequiredViewAsType(source, R.id.et_person_hospital, "field 'etPersonHospital'", EditText.class);
    target.etPersonRoom = Utils.findRequiredViewAsType(source, R.id.et_person_room, "field 'etPersonRoom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_person_save, "field 'llPersonSave' and method 'onClick'");
    target.llPersonSave = Utils.castView(view, R.id.ll_person_save, "field 'llPersonSave'", LinearLayout.class);
    llPersonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so later calls hit the exception above.
    this.target = null;

    target.etPersonName = null;
    target.etPersonPhone = null;
    target.etPersonCode = null;
    target.tvPersonCode = null;
    target.etPersonEmail = null;
    target.etPersonHospital = null;
    target.etPersonRoom = null;
    target.llPersonSave = null;

    // Removing the listeners drops their references to the activity held by the views.
    tvPersonCodeView.setOnClickListener(null);
    tvPersonCodeView = null;
    llPersonSaveView.setOnClickListener(null);
    llPersonSaveView = null;
  }
}

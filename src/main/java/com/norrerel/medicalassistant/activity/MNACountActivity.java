/*
 * Runs a yes/no and three-choice questionnaire and saves its answers as numeric scores. Each
 * Switch and RadioGroup gets a listener in initView that rewrites one score field whenever that
 * control changes. Tapping the result layout writes all fourteen scores as strings to shared
 * preferences, starts MnaCountResultActivity and closes this screen. A control the user never
 * touches leaves its field at the initializer value, and that value is what gets saved.
 */
package com.norrerel.medicalassistant.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrerel.medicalassistant.R;
import com.norrerel.medicalassistant.base.BaseActivity;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

public class MNACountActivity extends BaseActivity
{
    /**
     * Views are filled in by ButterKnife.bind in onCreate and are null before that call and after
     * the binding is cleared.
     */
    @BindView(R.id.sc_chronic)
    Switch scChronic;
    @BindView(R.id.sc_medicinetime)
    Switch scMedicinetime;
    @BindView(R.id.sc_live)
    Switch scLive;
    @BindView(R.id.sc_sleeptime)
    Switch scSleeptime;
    @BindView(R.id.sc_activity)
    Switch scActivity;
    @BindView(R.id.sc_knowledge)
    Switch scKnowledge;
    @BindView(R.id.rb_economics1)
    RadioButton rbEconomics1;
    @BindView(R.id.rb_economics2)
    RadioButton rbEconomics2;
    @BindView(R.id.rb_economics3)
    RadioButton rbEconomics3;
    @BindView(R.id.rg_economics)
    RadioGroup rgEconomics;
    @BindView(R.id.rb_food1)
    RadioButton rbFood1;
    @BindView(R.id.rb_food2)
    RadioButton rbFood2;
    @BindView(R.id.rb_food3)
    RadioButton rbFood3;
    @BindView(R.id.rg_food)
    RadioGroup rgFood;
    @BindView(R.id.rb_foodtimes1)
    RadioButton rbFoodtimes1;
    @BindView(R.id.rb_foodtimes2)
    RadioButton rbFoodtimes2;
    @BindView(R.id.rb_foodtimes3)
    RadioButton rbFoodtimes3;
    @BindView(R.id.rg_foodtimes)
    RadioGroup rgFoodtimes;
    @BindView(R.id.rb_foodkind1)
    RadioButton rbFoodkind1;
    @BindView(R.id.rb_foodkind2)
    RadioButton rbFoodkind2;
    @BindView(R.id.rb_foodkind3)
    RadioButton rbFoodkind3;
    @BindView(R.id.rg_foodkind)
    RadioGroup rgFoodkind;
    @BindView(R.id.sc_oil)
    Switch scOil;
    @BindView(R.id.sc_vegetables)
    Switch scVegetables;
    @BindView(R.id.sc_leg)
    Switch scLeg;
    @BindView(R.id.sc_waist)
    Switch scWaist;
    @BindView(R.id.ll_mnacount_result)
    LinearLayout llMnacountResult;
    @BindView(R.id.tv_waist_text)
    TextView tvWaistText;
    /**
     * Defaults saved for untouched controls; their polarity varies, so fields whose switch maps
     * checked to 0 start at 1 and those mapping checked to 1 start at 0.
     */
    private int chronic = 1;
    private int medicinetime = 1;
    private int live = 1;
    private int sleeptime = 0;
    private int activity = 0;
    private int knowledge = 1;
    /**
     * Only economics and foodkind are doubles, taking 0.0, 0.5 or 1.0; the other fields hold
     * whole-number scores.
     */
    private double economics = 0.0;
    private int food = 0;
    private int foodtimes = 0;
    private double foodkind = 0.0;
    private int oil = 1;
    private int vegetables = 0;
    private int leg = 0;
    private int waist = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because bind looks up every annotated id in it and
        // throws if one is missing.
        setContent(R.layout.activity_mnacount);
        ButterKnife.bind(this);
        // initView runs after bind because it dereferences the bound views.
        initView();
    }

    private void initView()
    {
        setTitleText(getString(R.string.title_mna_activity));
        // Only a stored "sex" value of exactly "1" selects the 90 cm waist prompt; any other value
        // gets the 80 cm prompt.
        if (SharedPreConfig.getInstance().getValueByKey(this, "sex").equals("1"))
        {
            tvWaistText.setText("腰围是否大于90厘米");
        } else
        {
            tvWaistText.setText("腰围是否大于80厘米");

        }

        // For this switch, checked scores 0 and unchecked scores 1; the same inverted mapping is
        // used for medicinetime, live, knowledge, oil and waist.
        scChronic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    chronic = 0;
                } else
                {
                    chronic = 1;
                }
            }
        });
        scMedicinetime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    medicinetime = 0;
                } else
                {
                    medicinetime = 1;
                }
            }
        });
        scLive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    live = 0;
                } else
                {
                    live = 1;
                }
            }
        });
        // Opposite polarity from the switches above: checked scores 1 and unchecked scores 0, as
        // also for activity, vegetables and leg.
        scSleeptime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    sleeptime = 1;
                } else
                {
                    sleeptime = 0;
                }
            }
        });
        scActivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    activity = 1;
                } else
                {
                    activity = 0;
                }
            }
        });
        scKnowledge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    knowledge = 0;
                } else
                {
                    knowledge = 1;
                }
            }
        });

        // The three buttons map in order to 0.0, 0.5 and 1.0. An id matching none of the cases,
        // such as -1 when the group is cleared, falls through the switch and keeps the previous
        // score.
        rgEconomics.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.rb_economics1:
                        economics = 0.0;
                        break;
                    case R.id.rb_economics2:
                        economics = 0.5;
                        break;
                    case R.id.rb_economics3:
                        economics = 1.0;
                        break;
                }
            }
        });

        // Food uses whole steps instead, so the three buttons give 0, 1 and 2.
        rgFood.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.rb_food1:
                        food = 0;
                        break;
                    case R.id.rb_food2:
                        food = 1;
                        break;
                    case R.id.rb_food3:
                        food = 2;
                        break;
                }
            }
        });

        // Same 0, 1, 2 scheme as food; an unmatched id leaves foodtimes unchanged.
        rgFoodtimes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.rb_foodtimes1:
                        foodtimes = 0;
                        break;
                    case R.id.rb_foodtimes2:
                        foodtimes = 1;
                        break;
                    case R.id.rb_foodtimes3:
                        foodtimes = 2;
                        break;
                }
            }
        });

        // Half-point steps like economics, so the second button stores 0.5.
        rgFoodkind.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.rb_foodkind1:
                        foodkind = 0.0;
                        break;
                    case R.id.rb_foodkind2:
                        foodkind = 0.5;
                        break;
                    case R.id.rb_foodkind3:
                        foodkind = 1.0;
                        break;
                }
            }
        });
        // Checked scores 0 here, so the default of 1 stands for the unchecked state.
        scOil.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    oil = 0;
                } else
                {
                    oil = 1;
                }
            }
        });
        // Checked scores 1, matching the default of 0 for unchecked.
        scVegetables.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    vegetables = 1;
                } else
                {
                    vegetables = 0;
                }
            }
        });
        scLeg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    leg = 1;
                } else
                {
                    leg = 0;
                }
            }
        });
        // Waist follows the inverted scheme: checked gives 0 and the default 1 means unchecked.
        scWaist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    waist = 0;
                } else
                {
                    waist = 1;
                }
            }
        });
    }

    /**
     * Invoked through the binding's click listener on the result layout, so it runs only after the
     * views have been bound.
     */
    @OnClick(R.id.ll_mnacount_result)
    public void onClick()
    {

        // Each score is saved as String.valueOf of its field under a key equal to the field name,
        // so doubles become text such as "0.5" or "1.0" and ints become "0", "1" or "2".
        SharedPreConfig.getInstance().setValueByKey(this, "chronic", String.valueOf(chronic), "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "medicinetime", String.valueOf(medicinetime), "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "live", String.valueOf(live), "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "sleeptime", String.valueOf(sleeptime), "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "activity", String.valueOf(activity), "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "knowledge", String.valueOf(knowledge), "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "economics", String.valueOf(economics), "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "food", String.valueOf(food), "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "foodtimes", String.valueOf(foodtimes), "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "foodkind", String.valueOf(foodkind), "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "oil", String.valueOf(oil), "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "vegetables", String.valueOf(vegetables), "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "leg", String.valueOf(leg), "SP");
        SharedPreConfig.getInstance().setValueByKey(this, "waist", String.valueOf(waist), "SP");
        // The result screen is started only after all fourteen writes have been issued.
        startActivity(MnaCountResultActivity.class);
        // finish removes this questionnaire from the back stack, so pressing back on the result
        // screen does not return here.
        finish();
    }
}

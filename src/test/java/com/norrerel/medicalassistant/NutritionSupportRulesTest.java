/*
 * Checks the arithmetic behind the nutrition-support screens by starting each activity directly
 * under Robolectric, typing into its fields and reading back the shown text, the toasts and the
 * extras of the next started activity. body() stores the sex, weight, height and age that the
 * Harris-Benedict screen reads, so it must run before start(). sent() and formula() read what a
 * screen hands on to the next one. The first three tests trace energy targets and the PN remainder
 * through out-of-range factors, partial keystrokes, a lone decimal point and a comma-decimal
 * default locale. The last two check formula choice and the fixed regimen tables.
 */
package com.norrerel.medicalassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;

import com.norrerel.medicalassistant.activity.AllinOneActivity;
import com.norrerel.medicalassistant.activity.NutrSupportBedActivity;
import com.norrerel.medicalassistant.activity.NutrSupportTreatmentActivity;
import com.norrerel.medicalassistant.activity.NutrSupportTreatmentFirstActivity;
import com.norrerel.medicalassistant.activity.NutrSupportTreatmentScendActivity;
import com.norrerel.medicalassistant.activity.NutrSupportUnitActivity;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the nutrition-support jobs rest on: energy targets, PN remainder, formula choice, regimen tables. */
public class NutritionSupportRulesTest extends AppTest {

    @Test
    public void harrisBenedictEnergyForEachSexAndTheFactorRanges() {
        body("1", "70", "175", "30");
        Activity man = start(NutrSupportTreatmentActivity.class);
        // A man of 70 kg, 175 cm and 30 years gives 66.5 + 13.7×70 + 5×175 − 6.8×30 = 66.5 + 959 +
        // 875 − 204 = 1696.5.
        assertEquals("1696.5", text(man, R.id.tv_energy1));
        type(man, R.id.et_factor1, "2.5");
        // A stress factor above 2 is refused with a toast, and the field is emptied, as the next
        // line checks.
        assertEquals("应激因子应在1-2之间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(man, R.id.et_factor1));
        type(man, R.id.et_factor1, "2");
        // With only the stress factor typed, the total is 1696.5 × 2 = 3393.0, so an empty
        // activity factor counts as 1 here.
        assertEquals("3393.0", text(man, R.id.tv_energy4));
        type(man, R.id.et_factor2, "1.8");
        assertEquals("活动因子应在1-1.75之间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(man, R.id.et_factor2));
        type(man, R.id.et_factor2, "1.75");
        // 1696.5 × 2 × 1.75 = 5937.75. 1.75 is accepted as the top of the activity range, while
        // 1.8 was refused just before.
        assertEquals("5937.75", text(man, R.id.tv_energy4));
        type(man, R.id.et_changdao, "6000");
        // 6000 kcal enteral is more than the 5937.75 total, so it is cleared, and the PN remainder
        // stays the whole total.
        assertEquals("肠道补充应小于总能量需求", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(man, R.id.et_changdao));
        assertEquals("5937.75", text(man, R.id.tv_pn));

        body("2", "60", "160", "30");
        Activity woman = start(NutrSupportTreatmentActivity.class);
        // Sex "2" with 60 kg, 160 cm and 30 years must show 1388.0; the man's formula would give
        // 1484.5 for these figures.
        assertEquals("1388.0", text(woman, R.id.tv_energy1));
    }

    @Test
    public void pnStaysTheTotalLessTheEnteralAmountWhenTheTotalChanges() {
        body("1", "70", "175", "30");
        Activity hb = start(NutrSupportTreatmentActivity.class);
        type(hb, R.id.et_factor2, "1.3");
        type(hb, R.id.et_changdao, "500");
        // With the activity factor alone, the total is 1696.5 × 1.3 = 2205.45, and less 500
        // enteral that leaves 1705.45.
        assertEquals("1705.45", text(hb, R.id.tv_pn));
        type(hb, R.id.et_factor1, "1.2");
        // Adding the stress factor recomputes the total, 1696.5 × 1.2 × 1.3 = 2646.54, and the PN
        // drops by the same 500 instead of keeping its old value.
        assertEquals("2146.54", text(hb, R.id.tv_pn));
        assertEquals("2146.54", text(hb, R.id.et_pn));
        type(hb, R.id.et_factor2, "1.5");
        // 1696.5 × 1.2 × 1.5 = 3053.7, and less 500 that leaves 2553.7. The editable PN field
        // follows the shown remainder each time.
        assertEquals("2553.7", text(hb, R.id.tv_pn));
        assertEquals("2553.7", text(hb, R.id.et_pn));
        type(hb, R.id.et_changdao, "");
        // Emptying the enteral field puts the whole 3053.7 into PN.
        assertEquals("3053.7", text(hb, R.id.et_pn));

        Activity unit = start(NutrSupportUnitActivity.class);
        click(unit, R.id.ll_unit_two);
        // Asking for the all-in-one step before any energy is typed only shows a toast.
        assertEquals("请输入能量需求", ShadowToast.getTextOfLatestToast());
        type(unit, R.id.et_unit_entry, "25");
        type(unit, R.id.et_unit_changdao, "600");
        type(unit, R.id.et_unit_weight, "8"); // typed key by key: a total below the enteral amount
        type(unit, R.id.et_unit_weight, "80");
        // 25 kcal/kg × 80 kg = 2000, and less 600 that leaves 1400.0. The 600 must survive the
        // moment when the total was 25 × 8 = 200.
        assertEquals("1400.0", text(unit, R.id.tv_unit_pn));
        assertEquals("600", text(unit, R.id.et_unit_changdao));
        type(unit, R.id.et_unit_entry, "30");
        // 30 × 80 = 2400, and less 600 that leaves 1800.0.
        assertEquals("1800.0", text(unit, R.id.tv_unit_pn));
        type(unit, R.id.et_unit_weight, ""); // no total now, so no enteral amount fits
        type(unit, R.id.et_unit_changdao, "700");
        // With no weight there is no total, so 700 is refused and the field is emptied.
        assertEquals("", text(unit, R.id.et_unit_changdao));

        Activity bed = start(NutrSupportBedActivity.class);
        click(bed, R.id.ll_bed_two);
        assertEquals("请输入总能量需求", ShadowToast.getTextOfLatestToast());
        type(bed, R.id.et_bed_enery, "1800");
        type(bed, R.id.et_bed_chang, "300");
        // A lone point typed into the total on the way to a new number must not drop the 300
        // enteral amount: 2000 − 300 = 1700.0.
        type(bed, R.id.et_bed_enery, ".");
        type(bed, R.id.et_bed_enery, "2000");
        assertEquals("1700.0", text(bed, R.id.tv_pn));
    }

    @Test
    public void aLonePointOrACommaLocaleStillGivesANumericPn() {
        Activity bed = start(NutrSupportBedActivity.class);
        type(bed, R.id.et_bed_enery, "1800");
        type(bed, R.id.et_bed_chang, ".");
        // A lone point as the enteral amount subtracts nothing. The PN shows the typed total 1800
        // unchanged, without the ".0" that a computed value carries.
        assertEquals("1800", text(bed, R.id.tv_pn));
        type(bed, R.id.et_bed_enery, ".");
        type(bed, R.id.et_bed_chang, "3");
        click(bed, R.id.ll_bed_two);
        // With a lone point as the total and 3 as enteral, the value handed on is "0.0".
        assertEquals("0.0", sent(bed));

        Locale locale = Locale.getDefault();
        // The German default locale writes decimals with a comma. The PN each screen hands on must
        // still be written with a point.
        Locale.setDefault(Locale.GERMANY);
        try {
            body("1", "70", "175", "30");
            Activity hb = start(NutrSupportTreatmentActivity.class);
            type(hb, R.id.et_factor1, "1.2");
            type(hb, R.id.et_changdao, "500");
            click(hb, R.id.ll_peizhi_one);
            // 1696.5 × 1.2 = 2035.8, and less 500 that leaves 1535.8.
            assertEquals("1535.8", sent(hb));
            Activity unit = start(NutrSupportUnitActivity.class);
            type(unit, R.id.et_unit_entry, "25");
            type(unit, R.id.et_unit_changdao, "600");
            click(unit, R.id.ll_unit_two);
            // The weight comes from the stored 70 kg: 25 × 70 = 1750, and less 600 that leaves
            // 1150.0.
            assertEquals("1150.0", sent(unit));
            // The bed screen started before the locale change is reused. Its enteral amount is
            // still 3, so 1800 − 3 = 1797.0.
            type(bed, R.id.et_bed_enery, "1800");
            click(bed, R.id.ll_bed_two);
            assertEquals("1797.0", sent(bed));
        } finally {
            // Restoring the old default keeps the German locale from reaching later tests in the
            // same JVM.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void examinePicksTheFormulaNearestThePnTargetAmongThoseTheChoicesAllow() {
        logIn(APPROVED, PASSWORD);
        // fat emulsion, amino acids, fish oil, PN target -> formula
        assertEquals("0", formula(0, 0, false, "1300"));
        // Fish oil is asked for even though fat position 0 hides its switch. formula() turns the
        // switch on while fat position 1 is shown.
        assertEquals("1", formula(1, 0, true, "1300"));
        assertEquals("17", formula(4, 1, false, "1900"));
        assertEquals("5", formula(2, 2, false, "1386"));
        assertEquals("21", formula(4, 2, true, "1000"));
        assertEquals("12", formula(0, 2, true, "1480"));
    }

    @Test
    public void regimenTablesGiveEachChoiceItsFigures() {
        // three-chamber bag: bag size and fish oil -> total kcal, Kabiven ml and rows
        Activity bag = start(NutrSupportTreatmentFirstActivity.class);
        Switch fishOil = bag.findViewById(R.id.st_isStyle);
        // Indexed by size × 2 + fish: each bag size has its figure without fish oil, then its
        // figure with fish oil.
        String[] kcal = {"900", "1024", "1000", "1112", "1400", "1512"};
        // The Kabiven ml for each bag size, which the first row must end with.
        String[] kabiven = {"1026", "1440", "1920"};
        for (int size = 0; size < 3; size++) {
            NutritionSupportTest.select(bag, R.id.sp_kwstyle, size);
            for (int fish = 0; fish < 2; fish++) {
                // The switch is set directly, so each pass states the fish-oil choice whatever the
                // previous pass left.
                fishOil.setChecked(fish == 1);
                assertEquals(kcal[size * 2 + fish], text(bag, R.id.tv_all_kcal));
                List<String> rows = NutritionSupportTest.rows(bag, R.id.lv_nutr);
                // Fish oil adds one row to the five rows of a plain bag.
                assertEquals(5 + fish, rows.size());
                assertTrue(rows.get(0).endsWith("=" + kabiven[size]));
            }
        }

        // all-in-one: energy = non-protein energy + nitrogen x 6.25 g x 4 kcal; glucose:fat ratio
        // = glucose x 4 kcal : fat x 10 kcal
        String aminoOf = "0011220011112200111122"; // each formula's amino-acid position
        // Formulas 0–13 are sent with fat emulsion 1 and formulas 14–21 with fat emulsion 4. Odd
        // indices carry fish oil "1" and even ones "2".
        for (int i = 0; i < 22; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllinOneActivity.class)
                    .putExtra("index", String.valueOf(i))
                    .putExtra("isyouwen", i % 2 == 1 ? "1" : "2")
                    .putExtra("fatIndex", i < 14 ? "1" : "4")
                    .putExtra("aminoIndex", String.valueOf(aminoOf.charAt(i)));
            Activity allin = start(intent);
            double energy = number(allin, R.id.tv_zhongneng);
            double nonProtein = number(allin, R.id.tv_feidanbai);
            double nitrogen = number(allin, R.id.tv_zongdan);
            // A tolerance of 1 kcal covers the rounding in the shown figures.
            assertEquals("formula " + i, nonProtein + nitrogen * 25, energy, 1);
            String[] ratio = text(allin, R.id.tv_zhifangbi).split(":");
            // The shown ratio is compared as a quotient within 0.1, so a "1:1" display passes
            // against a computed 1.05.
            assertEquals("formula " + i, number(allin, R.id.putaot) * 4 / (number(allin, R.id.tv_zhif) * 10),
                    Double.parseDouble(ratio[0]) / Double.parseDouble(ratio[1]), 0.1);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** What the base-information form stores for the calculators. */
    private static void body(String sex, String weight, String height, String age) {
        store("sex", sex);
        store("weight", weight);
        // "hight" is the key the calculators read, spelled as it stands.
        store("hight", height);
        store("age", age);
    }

    /** The PN target the screen handed on to the all-in-one choice. */
    private static String sent(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each hand-off can be read only
        // once. If nothing was started it returns null, and this call throws.
        return shadowOf(from).getNextStartedActivity().getStringExtra("myEnergy");
    }

    private static double number(Activity activity, int id) {
        // Throws NumberFormatException when the shown text is empty or not a number.
        return Double.parseDouble(text(activity, id));
    }

    /**
     * The formula "examine" opens, for the spinner positions, the fish-oil switch (turned on while
     * fat emulsion 1 is chosen, before the given one) and the PN target.
     */
    private static String formula(int fat, int amino, boolean fishOil, String pn) {
        Activity scend = start(new Intent(RuntimeEnvironment.getApplication(), NutrSupportTreatmentScendActivity.class)
                .putExtra("myEnergy", pn));
        Spinner fats = scend.findViewById(R.id.sp_fatbreasts_ratio);
        Spinner aminos = scend.findViewById(R.id.sp_aminoacid_ratio);
        // The spinner lists fill after the screen starts. Selecting before both are full would
        // pick from an incomplete adapter.
        waitUntil(() -> fats.getCount() == 5 && aminos.getCount() == 3);
        if (fishOil) {
            // The fish-oil switch is visible only for fat positions other than 0. So position 1 is
            // selected first to click the switch, which then stays on when the requested fat is
            // chosen.
            NutritionSupportTest.select(scend, R.id.sp_fatbreasts_ratio, 1);
            click(scend, R.id.st_isyouwen);
        }
        NutritionSupportTest.select(scend, R.id.sp_fatbreasts_ratio, fat);
        NutritionSupportTest.select(scend, R.id.sp_aminoacid_ratio, amino);
        // the fish-oil switch shows for every fat emulsion but the first
        assertEquals(fat == 0 ? View.GONE : View.VISIBLE, scend.findViewById(R.id.ll_youwen_content).getVisibility());
        click(scend, R.id.ll_nut_examine);
        // The formula that "examine" picks travels as the "index" extra of the screen it starts.
        return shadowOf(scend).getNextStartedActivity().getStringExtra("index");
    }
}

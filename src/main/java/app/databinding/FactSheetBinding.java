/*
 * Binds a fact-sheet layout to BaseFactSheetBinding. Static tables assign each view and each of
 * three included layouts a slot in a 139-entry array. The public constructor has mapBindings fill
 * that array from the root view, and the private constructor hands chosen slots to the base class.
 * It then links the toolbar, shimmer and riskometer child bindings back to this one, tags the root
 * with itself and invalidates everything. After that, executeBindings, hasPendingBindings and
 * invalidateAll manage mDirtyFlags and forward the same call to those three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.iw.ninestar.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public final class FactSheetBinding extends BaseFactSheetBinding {

    /**
     * Tells mapBindings which containers hold include tags and which slot each included binding
     * goes to; it is sized 139, the same count passed to mapBindings.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, so mapBindings knows where to store
     * each view it finds under the root.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Binding of the included shimmer layout (slot 5); unlike the toolbar and riskometer bindings,
     * it is kept here rather than passed to the base constructor.
     */
    public final ShimmerFactsheetBinding shimmerFactsheetBinding;


    /**
     * Starts as -1 with every bit set, and invalidateAll in the constructor replaces it with 0x4;
     * any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;


    static {
        sIncludes = new IncludedLayouts(139);
        // The container in slot 1 includes toolbar_on_boarding, whose binding is stored in slot 4;
        // the constructor passes slot 1 as the AppBarLayout and slot 4 as a SearchItemBinding.
        sIncludes.setIncludes(
                1
                , new String[] {"toolbar_on_boarding"}
                , new int[] {4}
                , new int[] {R.layout.toolbar_on_boarding});
        // The container in slot 2 includes shimmer_factsheet; its binding goes to slot 5 and ends
        // up in shimmerFactsheetBinding.
        sIncludes.setIncludes(
                2
                , new String[] {"shimmer_factsheet"}
                , new int[] {5}
                , new int[] {R.layout.shimmer_factsheet});
        // The container in slot 3 includes layout_factsheet_riskometer; its binding goes to slot 6
        // and is passed on as the FactsheetRiskometerBinding.
        sIncludes.setIncludes(
                3
                , new String[] {"layout_factsheet_riskometer"}
                , new int[] {6}
                , new int[] {R.layout.layout_factsheet_riskometer});
        // Ids fill slots 7 through 138 in order. Slots 0 to 6 (root, three containers, three
        // includes) have no id entry here; the constructor clears the tags on slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_view_container_fact_sheet, 7);
        sViewsWithIds.put(R.id.iv_scheme_factsheet, 8);
        sViewsWithIds.put(R.id.tv_factsheet_scheme_name, 9);
        // Slots such as 10, 12 and 15 are filled by mapBindings but never passed on by the
        // constructor, so this class keeps no field for those views.
        sViewsWithIds.put(R.id.view5, 10);
        sViewsWithIds.put(R.id.textView32, 11);
        sViewsWithIds.put(R.id.textView33, 12);
        sViewsWithIds.put(R.id.textView34, 13);
        sViewsWithIds.put(R.id.iv_transact_fact_sheet, 14);
        sViewsWithIds.put(R.id.cv_1, 15);
        sViewsWithIds.put(R.id.tv_1_yr, 16);
        sViewsWithIds.put(R.id.tv_3_yr, 17);
        sViewsWithIds.put(R.id.tv_5_yr, 18);
        sViewsWithIds.put(R.id.tv_max_year, 19);
        sViewsWithIds.put(R.id.shimmer_view_container_graph, 20);
        sViewsWithIds.put(R.id.lc_scheme_comparison, 21);
        sViewsWithIds.put(R.id.cv_2, 22);
        sViewsWithIds.put(R.id.iv_scheme_profileFact, 23);
        sViewsWithIds.put(R.id.textView10Fact, 24);
        sViewsWithIds.put(R.id.v_scheme_1H, 25);
        sViewsWithIds.put(R.id.tv_date_value, 26);
        sViewsWithIds.put(R.id.tv_launch_date, 27);
        sViewsWithIds.put(R.id.tv_corpus_label1, 28);
        sViewsWithIds.put(R.id.tv_cat_label, 29);
        sViewsWithIds.put(R.id.tv_exp_ratio, 30);
        sViewsWithIds.put(R.id.tv_corpus_value, 31);
        sViewsWithIds.put(R.id.tv_cat_value, 32);
        sViewsWithIds.put(R.id.tv_exp_value, 33);
        sViewsWithIds.put(R.id.v_profile, 34);
        sViewsWithIds.put(R.id.tv_scheme_type_label, 35);
        sViewsWithIds.put(R.id.tv_benchmark_label, 36);
        sViewsWithIds.put(R.id.tv_fund_manager, 37);
        sViewsWithIds.put(R.id.tv_scheme_type_value, 38);
        sViewsWithIds.put(R.id.tv_benchmark_value, 39);
        sViewsWithIds.put(R.id.tv_fund_manager_value, 40);
        sViewsWithIds.put(R.id.v_profile_2Fact, 41);
        sViewsWithIds.put(R.id.textView35, 42);
        sViewsWithIds.put(R.id.tv_exit_load_value, 43);
        sViewsWithIds.put(R.id.cv_view1, 44);
        sViewsWithIds.put(R.id.iv_scheme_profileG, 45);
        sViewsWithIds.put(R.id.textView10G, 46);
        sViewsWithIds.put(R.id.v_composition_1H, 47);
        sViewsWithIds.put(R.id.tv_alpha_labelG, 48);
        sViewsWithIds.put(R.id.tv_sharp_labelG, 49);
        sViewsWithIds.put(R.id.tv_gold_labelG, 50);
        sViewsWithIds.put(R.id.tv_equity_value, 51);
        sViewsWithIds.put(R.id.tv_debt_value, 52);
        sViewsWithIds.put(R.id.tv_gold_value, 53);
        sViewsWithIds.put(R.id.tv_global_equity_labelG, 54);
        sViewsWithIds.put(R.id.tv_mean_labelG, 55);
        sViewsWithIds.put(R.id.tv_global_value, 56);
        sViewsWithIds.put(R.id.tv_other_value, 57);
        sViewsWithIds.put(R.id.cv_view2, 58);
        sViewsWithIds.put(R.id.iv_scheme_profileH, 59);
        sViewsWithIds.put(R.id.textView10H, 60);
        sViewsWithIds.put(R.id.v_volatility_1H, 61);
        sViewsWithIds.put(R.id.tv_alpha_labelH, 62);
        sViewsWithIds.put(R.id.tv_sharp_label, 63);
        sViewsWithIds.put(R.id.tv_mean_label, 64);
        sViewsWithIds.put(R.id.tv_alpha_valueH, 65);
        sViewsWithIds.put(R.id.tv_sharp_value, 66);
        sViewsWithIds.put(R.id.tv_mean_value, 67);
        sViewsWithIds.put(R.id.tv_beta_label, 68);
        sViewsWithIds.put(R.id.tv_std_dev_label, 69);
        sViewsWithIds.put(R.id.tv_std_ytm_label, 70);
        sViewsWithIds.put(R.id.tv_beta_value, 71);
        sViewsWithIds.put(R.id.tv_std_dev_value, 72);
        sViewsWithIds.put(R.id.tv_std_ytm_value, 73);
        sViewsWithIds.put(R.id.tv_modified_duration_label, 74);
        sViewsWithIds.put(R.id.tv_average_maturity_label, 75);
        sViewsWithIds.put(R.id.tv_std_modified_duration_value, 76);
        sViewsWithIds.put(R.id.tv_std_average_maturity_value, 77);
        sViewsWithIds.put(R.id.cv_view3, 78);
        sViewsWithIds.put(R.id.iv_trail_return, 79);
        sViewsWithIds.put(R.id.tv_trail_return, 80);
        sViewsWithIds.put(R.id.textView26, 81);
        sViewsWithIds.put(R.id.v_trailing_1H, 82);
        sViewsWithIds.put(R.id.tv_1_day_label, 83);
        sViewsWithIds.put(R.id.tv_30_day_label, 84);
        sViewsWithIds.put(R.id.tv_3_month_labelT, 85);
        sViewsWithIds.put(R.id.tv_1_day_value, 86);
        sViewsWithIds.put(R.id.tv_30_day_value, 87);
        sViewsWithIds.put(R.id.tv_3_month_value, 88);
        sViewsWithIds.put(R.id.v_profile_1, 89);
        sViewsWithIds.put(R.id.tv_6_month_label, 90);
        sViewsWithIds.put(R.id.tv_1_year_label, 91);
        sViewsWithIds.put(R.id.tv_2_year, 92);
        sViewsWithIds.put(R.id.tv_6_month_value, 93);
        sViewsWithIds.put(R.id.tv_1_year_value, 94);
        sViewsWithIds.put(R.id.tv_2_year_value, 95);
        sViewsWithIds.put(R.id.v_profile_2, 96);
        sViewsWithIds.put(R.id.tv_3_year_label, 97);
        sViewsWithIds.put(R.id.tv_5_year_label, 98);
        sViewsWithIds.put(R.id.tv_10_year_label, 99);
        sViewsWithIds.put(R.id.tv_3_year_value, 100);
        sViewsWithIds.put(R.id.tv_5_year_value, 101);
        sViewsWithIds.put(R.id.tv_10_year_label_value, 102);
        sViewsWithIds.put(R.id.cv_view4, 103);
        sViewsWithIds.put(R.id.iv_scheme_profileT, 104);
        sViewsWithIds.put(R.id.textView10T, 105);
        sViewsWithIds.put(R.id.v_calendar_1H, 106);
        sViewsWithIds.put(R.id.table_headers, 107);
        sViewsWithIds.put(R.id.tv_alpha_label, 108);
        sViewsWithIds.put(R.id.tv_alpha_value, 109);
        sViewsWithIds.put(R.id.rv_calendar_returns, 110);
        sViewsWithIds.put(R.id.cv_view_fund_manager, 111);
        sViewsWithIds.put(R.id.textViewFundManagerLabel, 112);
        sViewsWithIds.put(R.id.textViewFundManager, 113);
        sViewsWithIds.put(R.id.v_fund_manager_1H, 114);
        sViewsWithIds.put(R.id.table_headers_fund_manager, 115);
        sViewsWithIds.put(R.id.tv_scheme_objective_label, 116);
        sViewsWithIds.put(R.id.tv_scheme_objective, 117);
        sViewsWithIds.put(R.id.cv_view_Bar, 118);
        sViewsWithIds.put(R.id.textViewBarLabel, 119);
        sViewsWithIds.put(R.id.v_asset, 120);
        sViewsWithIds.put(R.id.table_headers_asset_allocation, 121);
        // Slot 122 becomes the first view argument, cast to PieChart; if the layout puts another
        // view type at this id, the constructor throws ClassCastException.
        sViewsWithIds.put(R.id.animatedPieView, 122);
        sViewsWithIds.put(R.id.tv_sector_label, 123);
        sViewsWithIds.put(R.id.tv_net_asseth_label, 124);
        sViewsWithIds.put(R.id.v_sector, 125);
        sViewsWithIds.put(R.id.rv_sector_holding, 126);
        sViewsWithIds.put(R.id.tv_view_more_sector, 127);
        sViewsWithIds.put(R.id.cv_view5, 128);
        sViewsWithIds.put(R.id.iv_scheme_profile, 129);
        sViewsWithIds.put(R.id.textView10, 130);
        sViewsWithIds.put(R.id.tv_holding_date, 131);
        sViewsWithIds.put(R.id.v_top_holding_1H, 132);
        sViewsWithIds.put(R.id.tv_corpus_label, 133);
        sViewsWithIds.put(R.id.tv_3_month_label, 134);
        sViewsWithIds.put(R.id.rv_top_holding, 135);
        sViewsWithIds.put(R.id.tv_view_more, 136);
        sViewsWithIds.put(R.id.ll_footer_invest, 137);
        // Slot 138 is the last index of the 139-entry array, so a new view needs a new slot and a
        // larger count both here and in the mapBindings call.
        sViewsWithIds.put(R.id.btn_invest_now, 138);
    }

    /**
     * mapBindings walks the root view and returns the 139-slot array of views and included
     * bindings, which the private constructor unpacks.
     */
    public FactSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 139, sIncludes, sViewsWithIds));
    }

    private FactSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks one slot by index and casts it, and the order must match the base
        // constructor's parameters; for example the first argument is slot 122 as a PieChart and
        // the second is slot 1 as the AppBarLayout.
        super(bindingComponent, root, (PieChart) bindings[122], (AppBarLayout) bindings[1], (Button) bindings[138], (CardView) bindings[111], (ImageView) bindings[8], (LineChart) bindings[21], (LinearLayout) bindings[137], (FactsheetRiskometerBinding) bindings[6], (RecyclerView) bindings[110], (RecyclerView) bindings[126], (RecyclerView) bindings[135], (ShimmerFrameLayout) bindings[7], (ShimmerFrameLayout) bindings[20], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[113], (SearchItemBinding) bindings[4], (TextView) bindings[102], (TextView) bindings[86], (TextView) bindings[94], (TextView) bindings[16], (TextView) bindings[95], (TextView) bindings[87], (TextView) bindings[88], (TextView) bindings[100], (TextView) bindings[17], (TextView) bindings[101], (TextView) bindings[18], (TextView) bindings[93], (TextView) bindings[65], (TextView) bindings[39], (TextView) bindings[71], (TextView) bindings[32], (TextView) bindings[31], (TextView) bindings[26], (TextView) bindings[52], (TextView) bindings[51], (TextView) bindings[43], (TextView) bindings[33], (TextView) bindings[9], (TextView) bindings[40], (TextView) bindings[56], (TextView) bindings[53], (TextView) bindings[131], (TextView) bindings[19], (TextView) bindings[67], (TextView) bindings[57], (TextView) bindings[117], (TextView) bindings[38], (TextView) bindings[66], (TextView) bindings[77], (TextView) bindings[72], (TextView) bindings[76], (TextView) bindings[73], (TextView) bindings[136], (TextView) bindings[127]);
        // Clears the tag that marked slot 1 during mapping; slots 0, 2 and 3 are cleared the same
        // way below.
        appBarLayout.setTag(null);
        // Included layouts point back to this binding as their container.
        if (riskometerBinding != null) {
            riskometerBinding.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Slot 5 holds the shimmer binding created for the include declared on container slot 2.
        this.shimmerFactsheetBinding = (ShimmerFactsheetBinding) bindings[5];
        if (this.shimmerFactsheetBinding != null) {
            this.shimmerFactsheetBinding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[3]).setTag(null);
        if (toolbarBinding != null) {
            toolbarBinding.mContainingBinding = this;
        }
        // Tagging the root with R.id.dataBinding lets a binding lookup on this view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Runs only after every child binding is linked, because invalidateAll forwards to all
        // three children and then requests the first rebind.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        toolbarBinding.executePendingBindings();
        shimmerFactsheetBinding.executePendingBindings();
        riskometerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) return true;
        if (shimmerFactsheetBinding.hasPendingBindings()) return true;
        return riskometerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        shimmerFactsheetBinding.invalidateAll();
        riskometerBinding.invalidateAll();
        requestRebind();
    }
}

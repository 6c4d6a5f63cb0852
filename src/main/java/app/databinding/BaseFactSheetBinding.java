/*
 * Holds every view of the fact sheet screen as a public final field, set once in the protected
 * constructor from arguments a subclass supplies in declared order. After storing the passed
 * views, the constructor adds second names that point at the same objects and finds the transact
 * button itself by id under the root. Because aliases share objects, changing data, visibility or
 * listeners through either name affects the same view. The riskometer and the toolbar are kept as
 * nested binding objects rather than views, and the class declares no method besides the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.iw.ninestar.R;

/**
 * The fact sheet screen (layout/activity_fact_sheet.xml, filled by FactSheetBinding): title bar,
 * scheme header, NAV chart with its period tabs, scheme details, allocation pie, riskometer,
 * returns, calendar returns, top holdings and sectors, and the invest / transact buttons. Some
 * views are read under a second name by other code (appbar, toolbar / layoutDownload, riskLayout,
 * shimmerLayout / loadingShimmer, rvTopHolding, tvOneYear / tvThreeYear / tvFiveYear, tvViewMore);
 * both names hold the same view.
 */
public abstract class BaseFactSheetBinding extends ViewDataBinding {
    public final PieChart pieChart;
    public final AppBarLayout appBarLayout;
    public final Button btnInvest;
    public final CardView cvViewFundManager;
    public final ImageView ivSchemeLogo;
    public final LineChart navChart;
    public final LinearLayout llFooterInvest;
    public final FactsheetRiskometerBinding riskometerBinding;
    public final RecyclerView rvCalendarReturns;
    public final RecyclerView rvSectors;
    public final RecyclerView rvHoldings;
    public final ShimmerFrameLayout shimmerHeader;
    public final ShimmerFrameLayout shimmerDetails;
    public final TextView tvCurrentNav;
    public final TextView tvNavDate;
    public final TextView tvFundManagerName;
    /**
     * This one binding object is reachable under three names: toolbarBinding, toolbar and
     * layoutDownload.
     */
    public final SearchItemBinding toolbarBinding;
    /**
     * Each return figure has its own argument. Only tvNavOneYear, tvNavThreeYears and
     * tvNavFiveYears also get short aliases, tvOneYear, tvThreeYear and tvFiveYear.
     */
    public final TextView tv10YearValue;
    public final TextView tv1DayValue;
    public final TextView tv1YearValue;
    public final TextView tvNavOneYear;
    public final TextView tv2YearValue;
    public final TextView tv30DayValue;
    public final TextView tv3MonthValue;
    public final TextView tv3YearValue;
    public final TextView tvNavThreeYears;
    public final TextView tv5YearValue;
    public final TextView tvNavFiveYears;
    public final TextView tv6MonthValue;
    public final TextView tvAlpha;
    public final TextView tvBenchmark;
    public final TextView tvBeta;
    public final TextView tvCategory;
    public final TextView tvCorpus;
    public final TextView tvLaunchDate;
    public final TextView tvDebt;
    public final TextView tvEquity;
    public final TextView tvExitLoad;
    public final TextView tvExpenseRatio;
    public final TextView tvSchemeName;
    public final TextView tvFundManager;
    public final TextView tvGlobalEquity;
    public final TextView tvGold;
    public final TextView tvFactSheetDate;
    public final TextView tvMoreDetails;
    public final TextView tvMean;
    public final TextView tvOther;
    public final TextView tvSchemeObjective;
    public final TextView tvSchemeType;
    public final TextView tvSharpeRatio;
    public final TextView tvAvgMaturity;
    public final TextView tvStandardDeviation;
    public final TextView tvModifiedDuration;
    public final TextView tvYtm;
    public final TextView tvViewMoreHolding;
    public final TextView tvViewMoreSector;
    /** The transact button; it has no slot of its own in FactSheetBinding, so it is found by id. */
    public final View btnTransact;
    /**
     * The fields from here on receive no argument of their own. Each is set in the constructor to
     * an object already stored in another field.
     */
    public final PieChart animatedPieView;
    public final AppBarLayout appbar;
    public final FactsheetRiskometerBinding riskLayout;
    public final RecyclerView rvTopHolding;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * loadingShimmer is shimmerDetails, while shimmerLayout is shimmerHeader, so the two shimmer
     * aliases point at different views.
     */
    public final ShimmerFrameLayout loadingShimmer;
    public final SearchItemBinding toolbar;
    public final SearchItemBinding layoutDownload;
    public final TextView tvOneYear;
    public final TextView tvThreeYear;
    public final TextView tvFiveYear;
    /**
     * Aliases tvViewMoreSector, not tvViewMoreHolding.
     */
    public final TextView tvViewMore;

    /**
     * The long run of same-typed TextView arguments means a swapped pair at the call site still
     * compiles, but it puts a figure in the wrong field, so the subclass must pass views in
     * exactly this order.
     */
    protected BaseFactSheetBinding(DataBindingComponent bindingComponent, View root,
            PieChart pieChart,
            AppBarLayout appBarLayout,
            Button btnInvest,
            CardView cvViewFundManager,
            ImageView ivSchemeLogo,
            LineChart navChart,
            LinearLayout llFooterInvest,
            FactsheetRiskometerBinding riskometerBinding,
            RecyclerView rvCalendarReturns,
            RecyclerView rvSectors,
            RecyclerView rvHoldings,
            ShimmerFrameLayout shimmerHeader,
            ShimmerFrameLayout shimmerDetails,
            TextView tvCurrentNav,
            TextView tvNavDate,
            TextView tvFundManagerName,
            SearchItemBinding toolbarBinding,
            TextView tv10YearValue,
            TextView tv1DayValue,
            TextView tv1YearValue,
            TextView tvNavOneYear,
            TextView tv2YearValue,
            TextView tv30DayValue,
            TextView tv3MonthValue,
            TextView tv3YearValue,
            TextView tvNavThreeYears,
            TextView tv5YearValue,
            TextView tvNavFiveYears,
            TextView tv6MonthValue,
            TextView tvAlpha,
            TextView tvBenchmark,
            TextView tvBeta,
            TextView tvCategory,
            TextView tvCorpus,
            TextView tvLaunchDate,
            TextView tvDebt,
            TextView tvEquity,
            TextView tvExitLoad,
            TextView tvExpenseRatio,
            TextView tvSchemeName,
            TextView tvFundManager,
            TextView tvGlobalEquity,
            TextView tvGold,
            TextView tvFactSheetDate,
            TextView tvMoreDetails,
            TextView tvMean,
            TextView tvOther,
            TextView tvSchemeObjective,
            TextView tvSchemeType,
            TextView tvSharpeRatio,
            TextView tvAvgMaturity,
            TextView tvStandardDeviation,
            TextView tvModifiedDuration,
            TextView tvYtm,
            TextView tvViewMoreHolding,
            TextView tvViewMoreSector) {
        // Passes 0 as the local field count, so the binding registers no observable variables.
        super(bindingComponent, root, 0);
        this.pieChart = pieChart;
        this.appBarLayout = appBarLayout;
        this.btnInvest = btnInvest;
        this.cvViewFundManager = cvViewFundManager;
        this.ivSchemeLogo = ivSchemeLogo;
        this.navChart = navChart;
        this.llFooterInvest = llFooterInvest;
        this.riskometerBinding = riskometerBinding;
        this.rvCalendarReturns = rvCalendarReturns;
        this.rvSectors = rvSectors;
        this.rvHoldings = rvHoldings;
        this.shimmerHeader = shimmerHeader;
        this.shimmerDetails = shimmerDetails;
        this.tvCurrentNav = tvCurrentNav;
        this.tvNavDate = tvNavDate;
        this.tvFundManagerName = tvFundManagerName;
        this.toolbarBinding = toolbarBinding;
        this.tv10YearValue = tv10YearValue;
        this.tv1DayValue = tv1DayValue;
        this.tv1YearValue = tv1YearValue;
        this.tvNavOneYear = tvNavOneYear;
        this.tv2YearValue = tv2YearValue;
        this.tv30DayValue = tv30DayValue;
        this.tv3MonthValue = tv3MonthValue;
        this.tv3YearValue = tv3YearValue;
        this.tvNavThreeYears = tvNavThreeYears;
        this.tv5YearValue = tv5YearValue;
        this.tvNavFiveYears = tvNavFiveYears;
        this.tv6MonthValue = tv6MonthValue;
        this.tvAlpha = tvAlpha;
        this.tvBenchmark = tvBenchmark;
        this.tvBeta = tvBeta;
        this.tvCategory = tvCategory;
        this.tvCorpus = tvCorpus;
        this.tvLaunchDate = tvLaunchDate;
        this.tvDebt = tvDebt;
        this.tvEquity = tvEquity;
        this.tvExitLoad = tvExitLoad;
        this.tvExpenseRatio = tvExpenseRatio;
        this.tvSchemeName = tvSchemeName;
        this.tvFundManager = tvFundManager;
        this.tvGlobalEquity = tvGlobalEquity;
        this.tvGold = tvGold;
        this.tvFactSheetDate = tvFactSheetDate;
        this.tvMoreDetails = tvMoreDetails;
        this.tvMean = tvMean;
        this.tvOther = tvOther;
        this.tvSchemeObjective = tvSchemeObjective;
        this.tvSchemeType = tvSchemeType;
        this.tvSharpeRatio = tvSharpeRatio;
        this.tvAvgMaturity = tvAvgMaturity;
        this.tvStandardDeviation = tvStandardDeviation;
        this.tvModifiedDuration = tvModifiedDuration;
        this.tvYtm = tvYtm;
        this.tvViewMoreHolding = tvViewMoreHolding;
        this.tvViewMoreSector = tvViewMoreSector;
        // findViewById searches the root and its descendants and returns null when no view has
        // this id, so the field is null for a root that lacks it. The field is typed View, so
        // button-specific calls need a cast.
        this.btnTransact = root.findViewById(R.id.iv_transact_fact_sheet);
        // Each assignment from here copies a reference, not a view. For example, animatedPieView
        // and pieChart are one PieChart, so data set through one name shows under both.
        this.animatedPieView = pieChart;
        this.appbar = appBarLayout;
        this.riskLayout = riskometerBinding;
        this.rvTopHolding = rvHoldings;
        this.shimmerLayout = shimmerHeader;
        this.loadingShimmer = shimmerDetails;
        // toolbar and layoutDownload both receive toolbarBinding, so they are the same nested
        // binding.
        this.toolbar = toolbarBinding;
        this.layoutDownload = toolbarBinding;
        this.tvOneYear = tvNavOneYear;
        this.tvThreeYear = tvNavThreeYears;
        this.tvFiveYear = tvNavFiveYears;
        // tvViewMore follows the sector link; code that needs the holdings link must use
        // tvViewMoreHolding.
        this.tvViewMore = tvViewMoreSector;
    }
}

/*
 * Holds typed references to the dashboard layout's views and to four section objects for nested
 * parts of it. A subclass passes every one of them to the single constructor, which stores each in
 * a final field without checking or changing it. The class adds no binding logic of its own. It
 * only tells ViewDataBinding to reserve four local-field slots for observed values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import lorvabex.utils.TypeWriter;
import lorvabex.utils.customView.CustomButton;

public abstract class HomeDashboardBinding extends ViewDataBinding {
    public final CustomButton actionButton;
    public final CardView summaryCard;
    public final LinearLayout contentLayout;
    public final ConstraintLayout rootConstraint;
    /**
     * Unlike the other fields, these four hold section objects rather than android View types;
     * each is stored as given, and a null argument is kept as null.
     */
    public final DashboardHeaderBinding bannerSection;
    public final DashboardChartSection chartSection;
    public final DashboardTickerSection tickerSection;
    public final DashboardListSection listSection;
    public final CardView cardTwo;
    public final MaterialCardView materialCard;
    public final CardView cardThree;
    public final TextView greetingText;
    /**
     * Nine icon views, numbered in the order the constructor receives them; the numbers carry no
     * other meaning in this class.
     */
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final ImageView iconSix;
    public final ImageView iconSeven;
    public final ImageView iconEight;
    public final ImageView iconNine;
    public final CardView detailCard;
    public final LinearLayout detailLayout;
    public final TextView detailTitle;
    /**
     * Three separate RecyclerViews; this binding stores them but sets no adapter or layout manager
     * on any of them.
     */
    public final RecyclerView primaryList;
    public final RelativeLayout promoLayout;
    public final RecyclerView secondaryList;
    public final RecyclerView tertiaryList;
    public final ToggleButton liveToggle;
    public final TypeWriter typewriterText;
    /**
     * Ten labels in constructor order; because they are final, a re-inflated layout needs a new
     * binding rather than reassigned fields.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    public final TextView labelNine;
    public final TextView labelTen;

    /**
     * Takes 41 views after the component and root, and the parameter order differs from the field
     * order: headerTitle comes first here but is declared last. A subclass must pass arguments in
     * exactly this order, because neighbouring parameters share a type (nine ImageViews in a row,
     * ten TextViews at the end), so a swap compiles without error.
     */
    public HomeDashboardBinding(Object bindingComponent, View root, TextView headerTitle, CustomButton actionButton, CardView summaryCard, LinearLayout contentLayout, ConstraintLayout rootConstraint, DashboardHeaderBinding bannerSection, DashboardChartSection chartSection, DashboardTickerSection tickerSection, DashboardListSection listSection, CardView cardTwo, MaterialCardView materialCard, CardView cardThree, TextView greetingText, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix, ImageView iconSeven, ImageView iconEight, ImageView iconNine, CardView detailCard, LinearLayout detailLayout, TextView detailTitle, RecyclerView primaryList, RelativeLayout promoLayout, RecyclerView secondaryList, RecyclerView tertiaryList, ToggleButton liveToggle, TypeWriter typewriterText, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen) {
        // The 4 sets how many local fields ViewDataBinding can observe for this binding, which
        // gives local field ids 0 to 3.
        super(bindingComponent, root, 4);
        this.headerTitle = headerTitle;
        this.actionButton = actionButton;
        this.summaryCard = summaryCard;
        this.contentLayout = contentLayout;
        this.rootConstraint = rootConstraint;
        this.bannerSection = bannerSection;
        this.chartSection = chartSection;
        this.tickerSection = tickerSection;
        this.listSection = listSection;
        this.cardTwo = cardTwo;
        this.materialCard = materialCard;
        this.cardThree = cardThree;
        this.greetingText = greetingText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.detailCard = detailCard;
        this.detailLayout = detailLayout;
        this.detailTitle = detailTitle;
        this.primaryList = primaryList;
        this.promoLayout = promoLayout;
        this.secondaryList = secondaryList;
        this.tertiaryList = tertiaryList;
        this.liveToggle = liveToggle;
        this.typewriterText = typewriterText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
    }

    /**
     * Declared after the constructor but still assigned exactly once there; Java lets the
     * constructor assign a final field wherever it is declared.
     */
    public final TextView headerTitle;
}

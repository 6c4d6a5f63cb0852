/*
 * Bottom-sheet dialog for choosing a category or a fund house to filter VelvoZoActivity's scheme
 * list. onAttach copies both lists from the host activity. The framework calls it before
 * onCreateView and onViewCreated, so the dropdown adapters built there see those lists. Each
 * choice is kept as an id/name string pair in fields that start empty. The apply, reset and close
 * buttons are wired to shared click handlers built with this sheet.
 */
package app.velvozo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.databinding.CategoryFilterBinding;

import app.dialog.ItemClickListener;

import kotlin.collections.CollectionsKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.iw.ninestar.R;

import lorvabex.common.velvozo.VelvoZoActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.ui.click.ClickActionRouter;
import app.onboarding.ClickDispatcher;
import app.onboarding.MultiActionClickListener;

import qc.VelvoZoFilterListener;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryFilterSheet extends BottomSheetDialogFragment {

    public static final int STABLE;
    /**
     * Null until a constructor supplies it or onAttach falls back to a VelvoZoActivity host.
     */
    public VelvoZoFilterListener listener;
    public CategoryFilterBinding binding;
    /**
     * The category and fund picks are kept as name/id pairs; all four start as empty strings, and
     * resetFilters puts them back there.
     */
    public String selectedCategory;
    public String selectedCategoryId;
    public String selectedFund;
    public String selectedFundId;
    /**
     * resetFilters does not clear this field; only the constructors set it to empty.
     */
    public String selectedFilter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The type dropdown offers only these two labels, and ItemClickListener with code 2
        // receives the choice.
        List list = CollectionsKt.listOf(new String[]{"Category", "Fund"});
        ArrayAdapter adapter = new ArrayAdapter(requireContext(), R.layout.list_item, list);
        CategoryFilterBinding categoryFilterBinding = this.binding;
        // onCreateView assigns binding, and the framework calls it before this method; if binding
        // is unset, the branches below throw UninitializedPropertyAccessException.
        if (categoryFilterBinding != null) {
            categoryFilterBinding.filterTypeDropdown.setAdapter(adapter);
            CategoryFilterBinding categoryFilterBinding2 = this.binding;
            if (categoryFilterBinding2 != null) {
                categoryFilterBinding2.filterTypeDropdown.setOnItemClickListener(new ItemClickListener(2, this));
                // The categories and fund houses the screen loaded; a pick holds its id and name.
                categoryFilterBinding2.categoryDropdown.setAdapter(new ArrayAdapter(requireContext(), R.layout.list_item, names(mCategoryList, "objective")));
                // position indexes mCategoryList directly. It matches only while the list is
                // unchanged since the adapter above was built from it.
                categoryFilterBinding2.categoryDropdown.setOnItemClickListener((parent, v, position, id) -> {
                    // optString gives an empty string when a row lacks the key.
                    selectedCategoryId = mCategoryList.get(position).optString("objectiveid");
                    selectedCategory = mCategoryList.get(position).optString("objective");
                });
                categoryFilterBinding2.fundDropdown.setAdapter(new ArrayAdapter(requireContext(), R.layout.list_item, names(mFundList, "fundName")));
                // The same positional rule applies to mFundList and the fund adapter.
                categoryFilterBinding2.fundDropdown.setOnItemClickListener((parent, v, position, id) -> {
                    selectedFundId = mFundList.get(position).optString("fundid");
                    selectedFund = mFundList.get(position).optString("fundName");
                });
                categoryFilterBinding2.applyButton.setOnClickListener(new ClickActionRouter(6, this));
                categoryFilterBinding2.resetButton.setOnClickListener(new ClickDispatcher(9, this));
                categoryFilterBinding2.closeButton.setOnClickListener(new MultiActionClickListener(9, this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // binding must be set here because onViewCreated reads it. The view returned is the root
        // of the binding stored last.
        CategoryFilterBinding categoryFilterBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_top_scheme_filter, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(categoryFilterBinding, "inflate(...)");
        this.binding = categoryFilterBinding;
        CategoryFilterBinding categoryFilterBinding2 = DataBindingUtil.inflate(layoutInflater, R.layout.layout_top_scheme_filter, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(categoryFilterBinding2, "inflate(...)");
        this.binding = categoryFilterBinding2;
        return categoryFilterBinding2.getRoot();
    }

    /** Used by the framework when the sheet is recreated; the host screen is then the listener (onAttach). */
    public CategoryFilterSheet() {
        this.selectedCategory = "";
        this.selectedCategoryId = "";
        this.selectedFund = "";
        this.selectedFundId = "";
        this.selectedFilter = "";
    }

    public CategoryFilterSheet(VelvoZoFilterListener filterListener) {
        // A null listener is rejected here rather than failing later when it is used.
        Intrinsics.checkNotNullParameter(filterListener, "listener");

        this.listener = filterListener;
        this.selectedCategory = "";
        this.selectedCategoryId = "";
        this.selectedFund = "";
        this.selectedFundId = "";
        this.selectedFilter = "";
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // With any other host, the lists stay empty and the listener stays as it was.
        if (context instanceof VelvoZoActivity) {
            VelvoZoActivity velvoZoActivity = (VelvoZoActivity) context;
            // A listener passed to the constructor is kept; the host activity is only the
            // fallback.
            if (listener == null) {
                listener = velvoZoActivity;
            }
            // These replace the empty default lists with the activity's own lists.
            mCategoryList = velvoZoActivity.getObjectives();
            mFundList = velvoZoActivity.getFunds();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        setStyle(0, R.style.DialogStyle);
    }

    static {
        STABLE = 0;
    }


    // Names the shared click handlers use for this sheet's state.
    public static final int DEFAULT_FLAG = 0;
    /** The screen's category list ([{objectiveid, objective}]) and fund houses ([{fundid, fundName}]). */
    public ArrayList<JSONObject> mCategoryList = new ArrayList<>();
    public ArrayList<JSONObject> mFundList = new ArrayList<>();

    /**
     * Builds one label per row in list order, so label i belongs to rows.get(i). A row missing the
     * key gives an empty label.
     */
    private static List<String> names(List<JSONObject> rows, String key) {
        List<String> out = new ArrayList<>();
        for (JSONObject row : rows) out.add(row.optString(key));
        return out;
    }

    /** What the last button set: "a" after apply, "r" after reset (the close button then applies the cleared filter). */
    public String getFilterType() {
        return selectedFilter;
    }

    public VelvoZoFilterListener getListener() {
        return listener;
    }

    public String getCategoryId() {
        return selectedCategoryId;
    }

    public String getCategoryName() {
        return selectedCategory;
    }

    /** The first bound of the chosen range; this sheet filters by category and fund, so the fund id. */
    public String getStartDate() {
        return selectedFundId;
    }

    /** The second bound of the chosen range; the fund name. */
    public String getEndDate() {
        return selectedFund;
    }

    /** Clears every chosen value, back to the sheet's starting state. */
    public void resetFilters() {
        // Clears only the four pick fields; the listener, both lists and selectedFilter keep their
        // values.
        selectedCategory = "";
        selectedCategoryId = "";
        selectedFund = "";
        selectedFundId = "";
    }

    public void dismissSheet() {
        dismiss();
    }
}

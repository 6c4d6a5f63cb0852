/*
 * Lists the calculators in a two-column grid and opens the chosen one as a web page in
 * WebActivity, passing its title and URL as extras. A nonzero "calculator" extra skips the list:
 * onCreate opens that calculator and finishes at once, without setting a layout. CODES and TITLES
 * are parallel arrays, so a code and a title at the same index belong together. The grid rows, the
 * item count and openCalculator all rely on that pairing.
 */
package lorvabex.common.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import app.click.ViewClickDispatcher;
import app.databinding.ActivityCalculatorsBinding;
import lorvabex.activity.WebActivity;
import lorvabex.listeners.ClickRouter;

/**
 * The financial calculators. Each calculator is the calculator provider's page for the
 * distributor, shown in the app's web view. With an int extra "calculator" (1 or 3 SIP and step-up
 * SIP, 4 EMI, 5 cost of delay, 6 retirement, 7 education, 8 marriage, 10 lumpsum) that calculator
 * opens directly; otherwise the list shows, with the SIP tenure page (ViewClickDispatcher 23) and
 * the SIP planner (ClickRouter 25).
 */
public class CalculatorsActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public static final int REQUEST_CODE = 0;
    /** The calculator provider's pages; a calculator's page is CALCULATOR_BASE + par_NAME_calculatorM.jsp?bid=BID. */
    public static final String CALCULATOR_BASE = "https://calculators.example/updation/parameter/Calculator/";
    public static final String BID = "10003";

    /**
     * Must keep the same length and order as TITLES; getItemCount uses CODES.length while binding
     * reads TITLES at the same position.
     */
    static final int[] CODES = {1, 3, 4, 5, 6, 7, 8, 10};
    static final String[] TITLES = {"SIP Calculator", "Step-up SIP Calculator", "EMI Calculator",
            "Cost of Delay Calculator", "Retirement Calculator", "Education Calculator", "Marriage Calculator",
            "Lumpsum Calculator"};

    public ActivityCalculatorsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is the default when the extra is absent, so 0 means show the list; any other value
        // opens a calculator, even a code missing from CODES.
        int code = getIntent().getIntExtra("calculator", 0);
        if (code != 0) {
            openCalculator(code);
            // This screen never set a layout on this path, so it finishes right after starting
            // WebActivity and back leaves the calculator directly.
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calculators);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvSipTenure.setOnClickListener(new ViewClickDispatcher(23, this));
        binding.tvSipPlanner.setOnClickListener(new ClickRouter(25, this));
        binding.rvCalculators.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvCalculators.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inner_fund_item, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tvInnerTitle)).setText(TITLES[position]);
                // Every row gets the same icon; only the title differs.
                holder.itemView.findViewById(R.id.ivInnerIcon).setBackgroundResource(R.mipmap.capital_gain);
                // The position is captured at bind time; the arrays never change, so it stays
                // valid for the row's taps.
                holder.itemView.setOnClickListener(v -> openCalculator(CODES[position]));
            }

            @Override
            public int getItemCount() {
                return CODES.length;
            }
        });
    }

    /** The provider's page name of a calculator code. */
    static String pageName(int code) {
        // Code 1 and any code not listed fall to "sip"; for example 5 gives "costofdelay".
        switch (code) {
            case 3: return "stepupsip";
            case 4: return "emi";
            case 5: return "costofdelay";
            case 6: return "retirement";
            case 7: return "childeducation";
            case 8: return "marriage";
            case 10: return "lumpsum";
            default: return "sip";
        }
    }

    public void openCalculator(int code) {
        // Starts from the first title, so an unknown code still gets "SIP Calculator", matching
        // pageName's fallback to the SIP page; codes in CODES are distinct, so at most one index
        // matches.
        String title = TITLES[0];
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i] == code) {
                title = TITLES[i];
            }
        }
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", title);
        // For code 7 this builds CALCULATOR_BASE + "par_childeducation_calculatorM.jsp?bid=10003".
        intent.putExtra("url", CALCULATOR_BASE + "par_" + pageName(code) + "_calculatorM.jsp?bid=" + BID);
        startActivity(intent);
    }
}

package lorvabex.common.peltaren;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

import app.arn.ArnAdapter;
import app.arn.ArnData;
import app.databinding.FragCasArnListBinding;
import app.util.BaseFragment2;

/**
 * The ARN step of a CAS import as a plain screen: the ARNs already known (arnList) against those
 * found in the CAS (casArns); the check (ArnCheckCoroutineKt.checkArns) ticks the new ones.
 */
public class FragCasArns extends BaseFragment2<ViewBinding> {
    public ArrayList<String> arnList = new ArrayList<>();
    public ArrayList<String> casArns = new ArrayList<>();
    public ArrayList<ArnData> arnItems = new ArrayList<>();
    public ArrayList<String> selectedItems = new ArrayList<>();
    public ArnAdapter adapter;
    public FragCasArnListBinding binding;

    @Override
    public ViewBinding createBinding() {
        binding = FragCasArnListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onViewCreated(android.view.View view) {
        adapter = new ArnAdapter(requireActivity());
        binding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(requireActivity()));
        binding.recyclerView.setAdapter(adapter);
    }
}

package reports;

import androidx.fragment.app.Fragment;

/** A report screen; app.mandate.request.DispatchingCallback case 15 hands it the reply body. */
public class ReportFragment extends Fragment {
    public String reportResponse;

    public void onReportLoaded(String body) {
        reportResponse = body;
    }
}

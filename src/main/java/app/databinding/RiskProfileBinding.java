package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The risk questionnaire as a chat: the questions asked and answers given, the choices for the current question, submit, and the loader shown while saving. Holds the views the screen reads; the class named for layout/activity_risk_profile_client.xml in
 * DataBinderMapperImpl (app.databinding.ActivityRiskProfileClientBinding) fills them.
 */
public abstract class RiskProfileBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout formLayout;
    public final androidx.recyclerview.widget.RecyclerView rvRiskAssesQues;
    public final androidx.recyclerview.widget.RecyclerView rvRiskAnswers;
    public final android.widget.Button btnSubmit;
    public final lorvabex.utils.indicator.AVLoadingIndicatorView progressView;
    public final android.widget.LinearLayout resultLayout;
    public final android.widget.LinearLayout progressLayout;
    public final lorvabex.utils.indicator.AVLoadingIndicatorView loaderView;


    protected RiskProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView ivBack, android.widget.LinearLayout contentLayout, android.widget.LinearLayout formLayout, androidx.recyclerview.widget.RecyclerView rvRiskAssesQues, androidx.recyclerview.widget.RecyclerView rvRiskAnswers, android.widget.Button btnSubmit, lorvabex.utils.indicator.AVLoadingIndicatorView progressView, android.widget.LinearLayout resultLayout, android.widget.LinearLayout progressLayout, lorvabex.utils.indicator.AVLoadingIndicatorView loaderView) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.contentLayout = contentLayout;
        this.formLayout = formLayout;
        this.rvRiskAssesQues = rvRiskAssesQues;
        this.rvRiskAnswers = rvRiskAnswers;
        this.btnSubmit = btnSubmit;
        this.progressView = progressView;
        this.resultLayout = resultLayout;
        this.progressLayout = progressLayout;
        this.loaderView = loaderView;

    }
}

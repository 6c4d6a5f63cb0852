package lorvabex.common.riskProfile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import app.databinding.ItemRiskQuestionsBinding;
import app.databinding.RiskProfileBinding;
import app.onboarding.ClickDispatcher;
import app.onboarding.MultiActionClickListener;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.home.CallbackDispatcher;
import lorvabex.activity.AppApplication;

/**
 * The risk-profile questionnaire as a chat (layout/activity_risk_profile_client.xml). The
 * questionnaire is read from the server (GET on the risk-profile path, for the selected user);
 * each question is posted to the chat and its choices are offered below. A tapped choice is posted
 * as the answer and recorded on its question, and the next question follows. After the last one,
 * Submit sends the answered questionnaire (the click handler saves it and the reply opens the
 * risk-profile result).
 */
public final class RiskProfileQuestionnaireClientActivity extends AppCompatActivity implements RiskAnswerAdapter.AnswerSelectListener {
    public static final int DEFAULT_FLAG = 0;

    public RiskProfileBinding binding;
    public UserSession session;
    public UserSession mSession;
    /** The questions still to ask; the reply handler fills it and takes off the first. */
    public ArrayList<JSONObject> questionList = new ArrayList<>();
    public int questionCount;
    /** The whole questionnaire as read; answers are recorded on its questions. */
    public JSONArray questionArray = new JSONArray();
    /** The questionnaire that Submit sends (the answered questionArray). */
    public JSONArray questionnaireArray = new JSONArray();
    public ArrayList<JSONObject> messageList = new ArrayList<>();
    public RecyclerView.Adapter messageAdapter;
    public ArrayList<JSONObject> choiceList = new ArrayList<>();
    public RiskAnswerAdapter answerAdapter;
    /** Index in questionArray of the question on screen. */
    private int currentIndex;

    /** One chat message: type 0 is a question (left), 1 an answer (right). */
    public static JSONObject createChatItem(int type, String message, String kind) {
        JSONObject item = new JSONObject();
        try {
            item.put("type", type);
            item.put("message", message);
            item.put("kind", kind);
        } catch (JSONException ignored) {
        }
        return item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_risk_profile_client);
        session = UserSession.getInstance(this);
        mSession = session;
        messageAdapter = new MessageAdapter(messageList);
        binding.rvRiskAssesQues.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRiskAssesQues.setAdapter(messageAdapter);
        answerAdapter = new RiskAnswerAdapter(new ArrayList<>(), this); // its own list: the reply handler refills it from choiceList
        binding.rvRiskAnswers.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRiskAnswers.setAdapter(answerAdapter);
        binding.ivBack.setOnClickListener(new MultiActionClickListener(8, this));
        binding.btnSubmit.setOnClickListener(new ClickDispatcher(7, this));
        loadQuestionnaire();
    }

    /** Reads the questionnaire; the reply goes to the shared handler that posts the first question. */
    private void loadQuestionnaire() {
        if (TextUtils.isEmpty(session.getDomain()) || AppUtils.checkAndRefreshReAuth(this, session)) {
            return;
        }
        String url = "https://" + session.getDomain() + session.getBasePath() + ApiUrls.SAVE_RISK_PROFILE
                + "?selectedUser=" + SessionHelper.getSelectedUser(session);
        url = AppUtils.appendRefreshKey(session, url);
        binding.progressView.show();
        StringRequest request = new StringRequest(Request.Method.GET, url, new CallbackDispatcher(0, this),
                new app.mandate.request.DispatchingCallback(this, 27)) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(getApplicationContext(), session);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                AppUtils.processAuthCookies(session, response, getApplicationContext());
                return super.parseNetworkResponse(response);
            }
        };
        request.setRetryPolicy(new app.riskprofile.RiskProfileRetryPolicy(this));
        AppApplication.requestQueue(this).add(request);
    }

    /**
     * A choice was tapped: it is posted as the answer, recorded on the question on screen, and the
     * next question (if any) is posted with its choices; after the last one Submit appears.
     */
    @Override
    public void onAnswerSelected(JSONObject answer, Boolean isSelected) {
        binding.progressView.hide();
        String option = a.SessionHelper.cleanText(answer.optString("option"));
        messageList.add(createChatItem(1, option, "isAnswer"));
        JSONObject question = questionArray.optJSONObject(currentIndex);
        if (question != null) {
            try {
                question.put("answer", answer);
                question.put("selectedOption", answer.optString("option"));
            } catch (JSONException ignored) {
            }
        }
        questionnaireArray = questionArray;
        choiceList.clear();
        if (questionList != null && !questionList.isEmpty()) {
            JSONObject next = questionList.remove(0);
            currentIndex++;
            messageList.add(createChatItem(0, next.optString("question"), "isQuestion"));
            JSONArray choices = next.optJSONArray("choices");
            if (choices != null) {
                for (int i = 0; i < choices.length(); i++) {
                    JSONObject choice = choices.optJSONObject(i);
                    if (choice != null) {
                        choiceList.add(choice);
                    }
                }
            }
        } else {
            binding.btnSubmit.setVisibility(View.VISIBLE);
        }
        answerAdapter.items.clear();
        answerAdapter.items.addAll(choiceList);
        answerAdapter.notifyDataSetChanged();
        messageAdapter.notifyDataSetChanged();
        binding.rvRiskAssesQues.scrollToPosition(messageList.size() - 1);
    }

    /** The chat: questions on the left, answers on the right. */
    private static final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {
        private final ArrayList<JSONObject> messages;

        MessageAdapter(ArrayList<JSONObject> messages) {
            this.messages = messages;
        }

        @Override
        public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemRiskQuestionsBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_risk_questions, parent, false);
            return new MessageHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(MessageHolder holder, int position) {
            JSONObject message = messages.get(position);
            holder.binding.tvMessage.setText(a.SessionHelper.cleanText(message.optString("message")));
            holder.binding.tvMessage.setGravity(message.optInt("type") == 1 ? Gravity.END : Gravity.START);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        static final class MessageHolder extends RecyclerView.ViewHolder {
            final ItemRiskQuestionsBinding binding;

            MessageHolder(ItemRiskQuestionsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

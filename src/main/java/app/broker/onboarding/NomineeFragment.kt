/*
 * Runs the nominee step of broker onboarding. onAttach stores the host activity, onCreateView
 * inflates the binding, and onViewCreated reads the host's nominee JSON and id, wires the switch,
 * radio group and buttons to listeners, builds the adapter and then calls loadNominees.
 * loadNominees turns the flat nominee1..nominee3 fields into one JSONObject per nominee, checks
 * the matching count radio and fills the adapter. Each row shows either an empty add slot or a
 * nominee's details. showNomineeDialog opens the form for one slot, prefills it on "update", and
 * hands every field to NomineeSaveListener.
 */
package app.broker.onboarding

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.broker.ui.AdapterClickListener
import app.broker.ui.ClickDispatcher
import app.broker.ui.Country2SuggestionListener
import app.broker.ui.DialogDismissListener2
import app.broker.ui.EditDialogClickListener
import app.broker.ui.MultiDatePickerListener
import app.broker.ui.NomineeSaveListener
import app.broker.ui.RadioCheckListener2
import app.broker.ui.RowActionClickListener
import app.clientsearch.ClickHandler
import app.databinding.AltOnboardingBinding
import app.invite.AutoCompleteClickListener
import app.kyc.ui.SubmitClickListener
import app.util.AppUtils
import app.util.UserSession
import com.iw.ninestar.R
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity
import lorvabex.listeners.ClickRouter
import lorvabex.utils.BaseFragment
import lorvabex.utils.OnFragmentChangeListener
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

class NomineeFragment : BaseFragment() {

    /**
     * Set in onAttach only when the context is a BrokerNseOnBoardingActivity; onViewCreated
     * dereferences it with !!, so the fragment must be attached to that host first.
     */
    var onBoardingActivity: BrokerNseOnBoardingActivity? = null
    /** The host, as the Java listeners read it (set with onBoardingActivity). */
    @JvmField
    var activity: BrokerNseOnBoardingActivity? = null
    /**
     * The host cast to OnFragmentChangeListener in onAttach; reading it before that attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var changeListener: OnFragmentChangeListener
    @JvmField
    var selectedIndex = 0
    /**
     * Created in onViewCreated; loadNominees, addNomineeRows and showNomineeDialog all read it, so
     * none of them may run before that.
     */
    lateinit var adapter: NomineeAdapter

    /** The nominee rows' adapter, under the name the row listeners use (set with adapter). */
    lateinit var mNomineeADapter: NomineeAdapter
    /**
     * Built when the fragment is constructed, so it holds this fragment before any view exists;
     * the 3 is passed through unchanged.
     */
    @JvmField
    val onChangeListener =
        MultiDatePickerListener(this, 3)

    /**
     * Filled from the host's iinId in onViewCreated and read from Java through the plain field.
     */
    @JvmField
    var nseCode=""

    var pendingText=""

    /**
     * The host's nomineeJson, taken in onViewCreated and passed straight to loadNominees.
     */
    lateinit var jsonObject: JSONObject
    /**
     * Assigned in onCreateView; onViewCreated and loadNominees depend on it being set first.
     */
    lateinit var binding:AltOnboardingBinding

    /** The code of the guardian relation picked in the nominee form (F, M or C). */
    @JvmField
    var guardianRelation = ""
    /**
     * Reassigned to the date field of each newly opened nominee dialog, so it refers to the most
     * recent dialog's field.
     */
    lateinit var dobInput:EditText
    /** The same date field, under the name the date listeners use. */
    @JvmField
    var etNomineeDob: EditText? = null

    /** The host's context, for the dialogs the Java listeners open. */
    fun getHostContext(): Context = requireContext()

    /** A message with an OK button (the name the nominee save listener uses). */
    fun showPopupMessage(message: String) = showMessage(message)

    /**
     * Builds a fresh dialog on each call; the OK button gets DismissDialogListener(0).
     */
    fun showMessage(message: String) {
        AlertDialog.Builder(getContext())
            .setMessage(message)
            .setPositiveButton("OK", DismissDialogListener(0))
            .create().show()
    }

    /**
     * The fragment arrives as a parameter named activity; index picks both the nominee from the
     * adapter list and the title, and action equal to "update" prefills the form from that
     * nominee.
     */
    @SuppressLint("SetTextI18n")
    fun showNomineeDialog(activity: NomineeFragment, index: Int, action: String) {
        // Looked up by position in the adapter's list, so index must lie inside it; ArrayList.get
        // throws for an index past the end.
        val nominee = activity.adapter.nominees?.get(index)
        val sdfutil = SimpleDateFormat("dd-MM-yyyy", Locale("en", "in"))
        val sdfapi1 = SimpleDateFormat("yyyy-MM-dd", Locale("en", "in"))
        val builder = AlertDialog.Builder(activity.getContext())
        // Inflated with no parent because the dialog hosts the view through setView.
        val inflater = activity.getContext()?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout = inflater.inflate(R.layout.popup_nominee_form_nse, null)
        builder.setView(dialogLayout)

        // Created before the listeners are attached so the save and close listeners can hold the
        // same dialog instance.
        val addCloseDialog: AlertDialog = builder.create()
        val llDob: LinearLayout = dialogLayout.findViewById(R.id.llDob)
        val img_close: ImageView = dialogLayout.findViewById(R.id.img_close)
        val nominee_title: TextView = dialogLayout.findViewById(R.id.txt_nominee_title)
        val nomineeName: EditText = dialogLayout.findViewById(R.id.et_nominee_name)
        val nomineeRelation: AutoCompleteTextView = dialogLayout.findViewById(R.id.acNomineeRelation)
       // Both fields point at the same EditText, so Kotlin code and the Java date listeners see
       // one date input.
       activity.dobInput = dialogLayout.findViewById(R.id.et_nominee_dob)
        activity.etNomineeDob = activity.dobInput
        val nomineePer: EditText = dialogLayout.findViewById(R.id.et_nominee_percent)
        val isMinor: SwitchCompat = dialogLayout.findViewById(R.id.cbIsMinor)
        val et_nominee_minor_guardain: EditText = dialogLayout.findViewById(R.id.et_nominee_minor_guardain)
        val nomineeGuardianRelation: AutoCompleteTextView = dialogLayout.findViewById(R.id.acGuardianRelation)
        val nomineeGuardianPan: EditText = dialogLayout.findViewById(R.id.et_guardian_pan)
        val btn_save: Button = dialogLayout.findViewById(R.id.btn_save)

        val llMinorInside: LinearLayoutCompat = dialogLayout.findViewById(R.id.llMinorInside)

        val errNomineeName: TextView = dialogLayout.findViewById(R.id.tv_err_nominee_name)
        val errNomineeRelation: TextView = dialogLayout.findViewById(R.id.tv_err_nom_rel)
        val errNomineeDob: TextView =  dialogLayout.findViewById(R.id.tv_err_nominee_dob)

        val errNomineePer: TextView = dialogLayout.findViewById(R.id.tv_err_percentage)

        val errMinorGuardian: TextView = dialogLayout.findViewById(R.id.tv_err_minor_nom_gardian)

        val err_gardian_pan: TextView = dialogLayout.findViewById(R.id.tv_err_gardian_pan)

        val tv_err_relation: TextView = dialogLayout.findViewById(R.id.tv_err_relation)

        // Every dialog starts with the guardian section hidden and the switch off; only the update
        // branch below can turn them on.
        llMinorInside.setVisibility(View.GONE)
        isMinor.setChecked(false)

        // Each input gets a watcher built around its own error label.
        nomineeName.addTextChangedListener(HideViewWatcher(errNomineeName))
        nomineeRelation.addTextChangedListener(HideViewWatcherAlt(errNomineeRelation))
        activity.dobInput.addTextChangedListener(HideViewWatcherB(errNomineeDob))
        nomineePer.addTextChangedListener(TextHideWatcher(errNomineePer))
        et_nominee_minor_guardain.addTextChangedListener(TextHideWatcher2(errMinorGuardian))
        nomineeGuardianPan.addTextChangedListener(TextHideWatcher3(err_gardian_pan))
        nomineeGuardianRelation.addTextChangedListener(TextHideWatcher4(tv_err_relation))

        // Only slots 0 to 2 get a title; any other index keeps the layout's default text.
        when (index) {
            0 -> nominee_title.text = "First Nominee"
            1 -> nominee_title.text = "Second Nominee"
            2 -> nominee_title.text = "Third Nominee"
        }

        val relations1 = arrayOf(
            "Aunt",
            "Brother-in-law",
            "Brother",
            "Daughter",
            "Daughter-in-law",
            "Father",
            "Father-in-law",
            "Grand daughter",
            "Grand father",
            "Grand mother",
            "Grand son",
            "Mother-in-law",
            "Mother",
            "Nephew",
            "Niece",
            "Sister",
            "Sister-in-law",
            "Son",
            "Son-in-law",
            "Spouse",
            "Uncle",
            "Others"
        )

        // Spread into an ArrayList so the ArrayAdapter gets a list it can filter.
        val relations = arrayListOf(*relations1)
        nomineeRelation.setAdapter(
            ArrayAdapter(
                activity.requireActivity(),
                R.layout.spinner_view_dropdown,
                relations
            )
        )

        nomineeRelation.onItemClickListener =
            Country2SuggestionListener(1, nomineeRelation)

        nomineeRelation.setOnClickListener(
            AutoCompleteClickListener(
                activity, 6, nomineeRelation
            )
        )
        // The minor switch listener gets the guardian container, guardian name and PAN fields,
        // plus 2, so it can act on that whole section.
        isMinor.setOnClickListener(
            SubmitClickListener(
                isMinor, llMinorInside, activity, et_nominee_minor_guardain, nomineeGuardianPan, 2
            )
        )
        // Displayed names for the stored codes; the update branch maps F to Father, M to Mother
        // and anything else to the court-appointed guardian.
        val guardianRelations = ArrayList<String>()
        guardianRelations.add("Father") //F
        guardianRelations.add("Mother") //M
        guardianRelations.add("Court Appointed Legal Guardian")
        nomineeGuardianRelation.setAdapter(
            ArrayAdapter<String>(
                activity.requireActivity(), R.layout.spinner_view_dropdown, guardianRelations
            )
        )
        nomineeGuardianRelation.onItemClickListener =
            SpinnerItemClickListener<String>(nomineeGuardianRelation, 0, activity)

        nomineeGuardianRelation.setOnClickListener(
            ClickHandler(
                activity, 2, nomineeGuardianRelation
            )
        )
        // The date click listener gets the minor switch, the action and the nominee, so it can
        // read the form's state when the date is picked.
        activity.dobInput.setOnClickListener(DialogClickHandler(activity, isMinor, action, nominee, 0))
        // Prefill needs a non-null nominee; with any other action the form stays blank.
        if (action.equals("update")) {
            nomineeName.setText(nominee!!.optString("name")) // Name
            nomineeGuardianPan.setText(nominee.optString("guardianPan")) // Pan No.

            // Passing false to setText fills the field without filtering the dropdown, so no
            // suggestion list pops up while prefilling.
            nomineeRelation.setText(nominee.optString("relation"), false) // Relation Ship
            nomineePer.setText(nominee.optString("percent")) // Percentage

            // "Y" marks a minor nominee, which shows the guardian section and fills it.
            val MYPAGE = nominee.optString("type")
            if (MYPAGE.equals("Y")) { // for minor
                isMinor.isChecked = true
                llMinorInside.visibility = View.VISIBLE
                et_nominee_minor_guardain.setText(nominee.optString("guardianName"))
                // For example, "M" shows Mother, while "C" or an empty string both show Court
                // Appointed Legal Guardian.
                val GUARDIAN_RELATIONSHIP = nominee.optString("guardianRelation")
                nomineeGuardianRelation.setText(
                    if (GUARDIAN_RELATIONSHIP == "F") "Father"
                    else if (GUARDIAN_RELATIONSHIP == "M") "Mother"
                    else "Court Appointed Legal Guardian", false
                )
            } else {
                isMinor.isChecked = false
                llMinorInside.visibility = View.GONE
            }
            // The date is shown exactly as stored in the row, which loadNominees has already
            // passed through AppUtils.formatIsoToDmy.
            val strOperatingDate =
                nominee.optString("dob")
            activity.dobInput.setText(strOperatingDate)
        }
        // The save listener gets every input, every error label, the action, the nominee and the
        // dialog, so checking and saving the form happen there.
        btn_save.setOnClickListener(
            NomineeSaveListener(
                errNomineeName,
                errNomineeRelation,
                errNomineeDob,
                errNomineePer,
                errMinorGuardian,
                err_gardian_pan,
                tv_err_relation,
                isMinor,
                nomineeName,
                activity,
                nomineeRelation,
                nomineePer,
                et_nominee_minor_guardain,
                nomineeGuardianPan,
                nomineeGuardianRelation,
                action,
                nominee,
                addCloseDialog
            )
        )
        // The dialog cannot be cancelled by back press or outside touch; only the close button or
        // the listeners can dismiss it.
        img_close.setOnClickListener(DialogDismissListener2(addCloseDialog, 2))
        addCloseDialog.setCancelable(false)
        addCloseDialog.show()
    }

    /**
     * Binds one row per JSONObject in nominees; an empty object stands for an unfilled slot, which
     * addNomineeRows creates.
     */
    class NomineeAdapter(
        val activity: NomineeFragment,
        @JvmField
        val nominees: ArrayList<JSONObject>?,
        val listenter: ItemAddClickListener
     ) :
        RecyclerView.Adapter<NomineeAdapter.NomineeViewHolder>() {
        /** The nominee step, under the name the row listeners use. */
        @JvmField
        val fragment: NomineeFragment = activity

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: NomineeViewHolder, position: Int) {
            val myHandler = listenter
             try {
                val nominee = nominees!!.get(position)
                // An object with no keys shows the add prompt; a slot at position 0 reads "add
                // first nominee".
                if (nominee.length() == 0) {
                    holder.addNomineeLayout.visibility = View.VISIBLE
                    holder.detailsLayout.visibility = View.GONE
                    when (position) {
                        0 -> holder.addText.text = "add first nominee"
                        1 -> holder.addText.text = "add second nominee"
                        2 -> holder.addText.text = "add third nominee"
                    }
                } else {

                    holder.addNomineeLayout.visibility = View.GONE
                    holder.detailsLayout.visibility = View.VISIBLE

                    holder.nameText.text = nominee.optString("name")
                    holder.relationText.text = nominee.optString("relation")

                    // A percent of "50" displays as "50%".
                    holder.percentText.text = nominee.optString("percent") + "%"

                    // Both branches set the guardian text because row views are recycled; without
                    // clearing it, a major nominee could show a previous minor's guardian.
                    val ISMINORNOMINEE = nominee.optString("type")
                    // For a minor whose dob is "05-03-2015", the line reads "DOB:
                    // 05-03-2015(Minor)".
                    val dob = if (ISMINORNOMINEE.equals("Y")) {
                        holder.guardianText.text = "Guardian: ${nominee.optString("guardianName")}"
                        "DOB: ${nominee.optString("dob")}(Minor)"
                    } else {
                        holder.guardianText.text = ""
                        "DOB: ${nominee.optString("dob")}"
                    }
                    holder.dobText.text = dob
                }
            } catch (e: Exception) {
            }
            // Listeners are rebuilt on every bind so they carry the current position; edit and
            // delete get this adapter with codes 1 and 2.
            holder.editButton.setOnClickListener(
                AdapterClickListener(
                    position,
                    1,
                    this
                )
            )
            holder.deleteButton.setOnClickListener(
                RowActionClickListener(
                    position,
                    2,
                    this
                )
            )
            // The add prompt uses the ItemAddClickListener passed in from onViewCreated, not this
            // adapter.
            holder.addNomineeLayout.setOnClickListener(
                EditDialogClickListener(
                    position,
                    1,
                    myHandler
                )
            )
        }

        /**
         * Replaces the contents of the existing list in place; passing the adapter's own list
         * would clear it before the copy and leave it empty.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setNominees(nominees: List<JSONObject>) {
            this.nominees!!.clear()
            this.nominees!!.addAll(nominees)
            notifyDataSetChanged()
        }

        /**
         * Matches the number of slots, 0 to 3 in the shown flows.
         */
        override fun getItemCount(): Int {
            return this.nominees!!.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NomineeViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.onboarding_nominee_item, parent, false)
            return  NomineeViewHolder(itemView)
        }

         /**
          * Looks up each row view once, when the holder is created.
          */
         inner class NomineeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
             val addNomineeLayout: LinearLayout = itemView.findViewById(R.id.llAddNominee)
             val detailsLayout: RelativeLayout = itemView.findViewById(R.id.rlNomineeDetails)
             val nameText: TextView = itemView.findViewById(R.id.tvName)
             val relationText: TextView = itemView.findViewById(R.id.tvRelation)
             val percentText: TextView = itemView.findViewById(R.id.tvPercentage)
             val addText: TextView = itemView.findViewById(R.id.tvAddNominee)
             val guardianText: TextView = itemView.findViewById(R.id.tvGaurdian)
             val dobText: TextView = itemView.findViewById(R.id.tvDob)
            val editButton: ImageView = itemView.findViewById(R.id.ivEdit)
             val deleteButton: ImageView = itemView.findViewById(R.id.ivDelete)
        }

        interface NomineeActionListener {
            fun onAction(position: Int)
        }
    }

    /**
     * Hides the count group and the list first; loadNominees shows the list again once the rows
     * are set.
     */
    override fun onViewCreated(view: View) {
        jsonObject = onBoardingActivity!!.nomineeJson
        nseCode = onBoardingActivity!!.iinId

        binding.llNomineeCount.visibility = View.INVISIBLE
        binding.rvNominee.visibility = View.GONE

        binding.switchNominee.setOnClickListener(
            ClickDispatcher(
                12,
                this
            )
        )
        binding.rgNomineeCount.setOnCheckedChangeListener(
            RadioCheckListener2(1, this)
        )
        // The list size does not depend on its contents, so RecyclerView can skip layout passes
        // when rows change.
        binding.rvNominee.setHasFixedSize(true)
        binding.rvNominee.layoutManager = LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false)

        // This list becomes the adapter's own backing list; setNominees later changes it in place.
        val nominees = ArrayList<JSONObject>()
        val actionListener = ItemAddClickListener(this)
        adapter = NomineeAdapter(this, nominees, actionListener)
        mNomineeADapter = adapter
        binding.rvNominee.adapter = adapter
        // Display and API date formats for the next button, for example "05-03-1990" shown as
        // against "1990-03-05" sent.
        val sdfView = SimpleDateFormat("dd-MM-yyyy", Locale("en", "in"))

        val sdfApi = SimpleDateFormat("yyyy-MM-dd", Locale("en", "in"))
        binding.btnNext.setOnClickListener(
            DialogClickListener2(
                this,
                sdfView,
                sdfApi,
                1
            )
        )
        binding.btnBack.setOnClickListener(
            ClickRouter(
                9,
                this
            )
        )
        // Runs last because it needs the adapter and binding set above.
        loadNominees(jsonObject)
    }

    @SuppressLint("SetTextI18n")
    fun loadNominees(jsonObject: JSONObject) {
        val nomineeList = ArrayList<JSONObject>()


        if (!TextUtils.isEmpty(jsonObject.optString("nominee1Name")) && !jsonObject.optString("nominee1Name").equals(
                "null",
                true
            )
        ) {
            val jn = JSONObject()
            jn.put("name", jsonObject.optString("nominee1Name"))
            jn.put("relation", jsonObject.optString("nominee1Relation"))
            jn.put("percent", jsonObject.optString("nominee1Percent"))
            val dm = jsonObject.optString("nominee1Dob")
            val dob = AppUtils.formatIsoToDmy(dm)
            jn.put("dob", dob)
            // A nominee counts as a minor only when its type is exactly "Y"; other nominees get
            // blank guardian name and PAN and no guardianRelation key.
            val IsMinor = jsonObject.optString("nominee1Type").equals("Y")

           jn.put("type",jsonObject.optString("nominee1Type"))

            if (IsMinor) {
                jn.put("guardianName", jsonObject.optString("nominee1Guardian"))
                jn.put("guardianPan", jsonObject.optString("nominee1GuardianPan"))
                jn.put("guardianRelation", jsonObject.optString("nominee1GuardianRelation"))
            } else {
                jn.put("guardianName",  "")
                jn.put("guardianPan","")
            }
            jsonObject.optInt("nominee1Percent")
            nomineeList.add(jn)
        }


        // Same mapping for the second nominee; a missing first nominee still lets this one be
        // listed.
        if (!TextUtils.isEmpty(jsonObject.optString("nominee2Name")) && !jsonObject.optString("nominee2Name").equals(
                "null",
                true
            )
        ) {
            val jn = JSONObject()
            jn.put("name", jsonObject.optString("nominee2Name"))
            jn.put("relation", jsonObject.optString("nominee2Relation"))
            jn.put("percent", jsonObject.optString("nominee2Percent"))
            val dm = jsonObject.optString("nominee2Dob")
            val dob = AppUtils.formatIsoToDmy(dm)
            jn.put("dob", dob)

            val IsMinor = jsonObject.optString("nominee2Type").equals("Y")
           jn.put("type", jsonObject.optString("nominee2Type"))

            if (IsMinor) {
               jn.put("guardianName", jsonObject.optString("nominee2Guardian"))
               jn.put("guardianPan", jsonObject.optString("nominee2GuardianPan"))
                jn.put("guardianRelation", jsonObject.optString("nominee2GuardianRelation"))
            } else {
               jn.put("guardianName", "")
                jn.put("guardianPan", "")
            }
            jsonObject.optInt("nominee2Percent")
            nomineeList.add(jn)
        }



        // Same mapping for the third nominee.
        if (!TextUtils.isEmpty(jsonObject.optString("nominee3Name")) && !jsonObject.optString("nominee3Name").equals(
                "null",
                true
            )
        ) {
            val jn = JSONObject()
            jn.put("name", jsonObject.optString("nominee3Name"))
            jn.put("relation", jsonObject.optString("nominee3Relation"))
            jn.put("percent", jsonObject.optString("nominee3Percent"))
            val dm = jsonObject.optString("nominee3Dob")
            val dob = AppUtils.formatIsoToDmy(dm)
           jn.put("dob", dob)
            val IsMinor = jsonObject.optString("nominee3Type").equals("Y")
            jn.put("type", jsonObject.optString("nominee3Type"))

            if (IsMinor) {
                jn.put("guardianName", jsonObject.optString("nominee3Guardian"))
                jn.put("guardianPan", jsonObject.optString("nominee3GuardianPan"))
                jn.put("guardianRelation", jsonObject.optString("nominee3GuardianRelation"))
            }
            else {
               jn.put("guardianName", "")
               jn.put("guardianPan", "")
            }
            jsonObject.optInt("nominee3Percent")
            nomineeList.add(jn)
        }

        // The radio follows the count of nominees found, not their numbers: if only nominee2
        // exists, the list has one entry, radio1 is checked and that nominee fills the first slot.
        if (nomineeList.size > 0) {
            binding.switchNominee.isChecked = true
            binding.llNomineeCount.visibility = View.VISIBLE
            binding.rvNominee.visibility = View.VISIBLE
            when {
                nomineeList.size == 0 -> {
                    binding.rgNomineeCount.check(R.id.radio1)
                }
                nomineeList.size == 1 -> {
                    // One saved nominee checks radio1, two check radio2 and three radio3.
                    binding.rgNomineeCount.check(R.id.radio1)
                    adapter.setNominees(nomineeList) }
                nomineeList.size == 2 -> {
                    binding.rgNomineeCount.check(R.id.radio2)
                    adapter.setNominees(nomineeList)
                }
                nomineeList.size == 3 -> {
                    binding.rgNomineeCount.check(R.id.radio3)
                    adapter.setNominees(nomineeList)
                }
            }
        } else {
            // With no saved nominees, one empty slot appears only if the switch is already on.
            if (binding.switchNominee.isChecked) {
                binding.rgNomineeCount.check(R.id.radio1)
                addNomineeRows(1)
            }
        }
        // The list is made visible whichever branch ran.
        binding.rvNominee.visibility = View.VISIBLE
    }
    /**
     * Builds count empty slots for 1 to 3; any other count gives an empty list, which clears every
     * row.
     */
    fun addNomineeRows(count: Int) {
        val list = ArrayList<JSONObject>()
        when (count) {
            1 -> {
                list.add(JSONObject())
            }
            2 -> {
                list.add(JSONObject())
                list.add(JSONObject()) }
            3 -> {
                list.add(JSONObject())
                list.add(JSONObject())
                list.add(JSONObject())
            }
        }
        adapter.setNominees(list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must finish before onViewCreated, which reads the binding.
        binding=DataBindingUtil.inflate(inflater, R.layout.frag_step3_nominee_client_broker_nse, container, false)
        return binding.root
    }

    /**
     * For any other host, the host fields stay null and changeListener stays uninitialized.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BrokerNseOnBoardingActivity) {
            onBoardingActivity = context
            activity = context
            // The session is initialized with the host as soon as the fragment attaches, before
            // any view exists.
            UserSession.init(onBoardingActivity)
            changeListener = onBoardingActivity as OnFragmentChangeListener
        }
    }

    /**
     * All four constants are 0.
     */
    companion object {
        /** Constants the Java listeners read (kept as they are named there). */
        const val onCreateView = 0
        const val DIALOG_ID = 0
        const val FLAGS = 0
        const val CLASS_MARKER = 0
    }
}

/*
 * Shows a form for filing a general support ticket, made of a subject, a note, an optional topic
 * dropdown, a phone number for logged-out users, and image attachments. Every field edit calls
 * validateForm, which enables or disables the submit button. On submit, buildCreateRequest turns
 * the current field values into a CreateRequest with custom fields, and the view model sends it
 * together with the attachments. The observer set in initViews finishes with RESULT_OK on success
 * or shows an error dialog. Images and countries chosen in other screens come back through
 * onActivityResult.
 */
package com.prilaria.zendesk.complaint

import app.dialog.DialogUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.binding.ComplaintBinding
import app.common.Utils
import app.graphql.BaseBindingActivity2
import app.model.ItemInfo
import com.prilaria.R
import com.prilaria.countrypicker.activity.CountryPickerActivity
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.ImageHolder
import app.common.AppConstants
import com.prilaria.utils.PermissionRequester
import com.prilaria.utils.TakeImages
import com.prilaria.zendesk.bean.SupportContext
import com.zendesk.service.ErrorResponse
import config.ConfigManager
import app.extensions.hide
import app.extensions.show
import model.DropdownItem
import resource.Resource
import ticket.ZendeskHelper
import ui.CountryPicker
import app.common.Logger
import viewmodel.ComplaintViewModel
import views.AttachmentItemsView
import views.ComplaintDropdownView
import zendesk.support.CreateRequest
import zendesk.support.CustomField

class CreateGeneralComplaintActivity : BaseBindingActivity2<ComplaintBinding>() {

    /**
     * Gets the permission results forwarded from onRequestPermissionsResult.
     */
    private var permissionHelper: PermissionRequester = PermissionRequester(this)
    private val subjectLazy: Lazy<String?> = lazy {
        intent.getStringExtra(AppConstants.EXTRAS_ZENDESK_COMPLAINT_SUBJECT)
    }

    private val supportContextLazy: Lazy<SupportContext?> = lazy {
        intent.getSerializableExtra(AppConstants.EXTRAS_DATA) as? SupportContext
    }

    private val dropdownEnabledLazy: Lazy<Boolean> = lazy {
        // A missing SupportContext is not GUEST, so in that case the dropdown depends only on the
        // config flag.
        supportContext != SupportContext.GUEST && ConfigManager.getInstance().isComplaintTopicsEnabled()
    }

    private val reasonPrefixLazy: Lazy<String?> = lazy {
        intent.getStringExtra(AppConstants.EXTRAS_ZENDESK_REASON_PREFIX)
    }

    private lateinit var attachmentItemsView: AttachmentItemsView

    private lateinit var complaintDropdownView: ComplaintDropdownView
    // the JVM getter of this delegate would clash with BaseBindingActivity2.getBinding()
    @get:JvmName("bindingValue")
    private val binding: ComplaintBinding by lazy {
        // Inflated on first access, which the base class can reach through getBinding().
        ComplaintBinding.inflate(layoutInflater)
    }

    private val countryPickerLazy: Lazy<CountryPicker> = lazy {
        CountryPicker(this)
    }
    /**
     * Kept distinct from 777, the request code used for the image picker.
     */
    private val countryPickerRequestCode = 1
    private val viewModelLazy: Lazy<ComplaintViewModel> = lazy {
        // Created on the first access to viewModel and cast to ComplaintViewModel.
        ComplaintViewModelLazy(this, this).invoke() as ComplaintViewModel
    }

    override fun getBinding(): ComplaintBinding = binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the base class is set up before views are bound.
        initViews()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Tokens of attachments already uploaded are deleted when the screen is finally
        // destroyed, including after a successful submit, but not on a configuration change.
        if (!isChangingConfigurations) {
            viewModel.uploadedTokens.forEach {
                // When uploadProvider is null, the safe call skips the deletion entirely.
                viewModel.uploadProvider?.deleteAttachment(it, null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Utils.runSafely {
            // 777 matches the code that launchImagePicker uses.
            if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
                if (data != null && data.extras != null && data.extras?.getString(AppConstants.imagePathKey) != null) {
                    val path = data.extras?.getString(AppConstants.imagePathKey)!!
                    val imageHolder = ImageHolder(path)
                    if (imageHolder.isValid()) {
                        // A valid image is resized with 1080 before it joins the attachment list.
                        // An invalid one only shows a toast.
                        imageHolder.resize(1080)
                        attachmentItemsView.addImage(imageHolder)
                    } else {
                        objUtils.showToast(getString(R.string.error_upload_image))
                    }
                }
            } else if (requestCode == countryPickerRequestCode && resultCode == Activity.RESULT_OK) {
                val code = data?.getStringExtra(AppConstants.COUNTRY_CODE)
                // A missing intent or extra gives a flag of 0, which applyCountry passes straight
                // to setImageResource.
                val flag = data?.getIntExtra(AppConstants.COUNTRY_FLAG, 0) ?: 0
                applyCountry(code, flag)
            }
        }
    }

    /** Sets up the views, the form validation and the result observer */
    fun initViews() {
        setupToolbar()
        binding.viewNote.tvLabel.text = getString(R.string.lbl_inquiry)
        binding.viewNote.etNote.hint = getString(R.string.lbl_write_your_inquiry)
        binding.viewSubject.etSubject.setText(subject)
        // A subject supplied through the intent is shown locked. The field is editable only when
        // no subject, or an empty one, was given.
        binding.viewSubject.etSubject.isEnabled = subject.isNullOrEmpty()
        binding.viewSubject.etSubject.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateForm()
            }
        })
        setupNoteField()
        setupAttachments()
        // Only when the dropdown is enabled does complaintDropdownView get assigned. validateForm
        // checks isInitialized for that reason.
        if (isDropdownEnabled) {
            setupDropdown()
        }
        // The initial check leaves submit disabled until the required fields are filled.
        validateForm()

        // The same logged-in check decides whether the phone is validated in validateForm and sent
        // in buildCreateRequest.
        if (!AppPrefs.isLoggedIn()) {
            binding.viewMobileNumber.root.show()
            setupPhoneInput()
        } else {
            binding.viewMobileNumber.root.hide()
        }

        // The observer is bound to this activity's lifecycle. States other than Success and Error
        // are only logged.
        viewModel.createComplaintResult.observe(this) { state ->
            when (state) {
                is Resource.Success -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is Resource.Error -> {
                    // The error payload is treated as an ErrorResponse to get the text shown in
                    // the dialog.
                    val message = ZendeskHelper.getErrorMessage(state.message as ErrorResponse)
                    DialogUtils.showMessageDialog(this, message)
                }
                else -> Logger.debug("CreateGeneralComplaintActivity: createComplaintObserver - unhandled state: $state")
            }
        }
    }

    /** --------------------------------------------------------------------------------------------
     * Formatted phone and view features
     * -------------------------------------------------------------------------------------------*/


    /** Shrinks the text so that it fits the view once it is laid out */
    private fun autoShrinkText(textView: TextView) {
        // Each call registers a new one-shot listener, so the dial code is refitted after every
        // country change.
        textView.getViewTreeObserver()
            .addOnGlobalLayoutListener(AutoSizeTextListener(textView,this))

    }


    /** --------------------------------------------------------------------------------------------
     * Toolbar
     * -------------------------------------------------------------------------------------------*/

    private fun setupToolbar() {
        binding.toolbar.apply {
            elevation = 8f
            // Auto-mirroring flips the back arrow in right-to-left layouts.
            binding.toolbar.navigationIcon?.isAutoMirrored = true
            setNavigationOnClickListener { onNavigateBack() }
        }
    }

    private fun onNavigateBack() {
        finish()
    }

    private fun buildCreateRequest(): CreateRequest {
        val request = CreateRequest()
        // The same form id goes into ticketFormId and into the ticket-form custom field below.
        val ticketFormId = ZendeskHelper.getTicketFormId(ZendeskHelper.getGeneralForm())
        request.ticketFormId = ticketFormId
        request.subject = binding.viewSubject.etSubject.text.toString()
        // The description is trimmed but the subject is sent exactly as typed.
        request.description = binding.viewNote.etNote.text.toString().trim()

        val customFields = mutableListOf<CustomField>()

        /** Ticket Form ID */
        customFields.add(
            CustomField(
                ZendeskHelper.getFieldId(ZendeskHelper.getGeneralForm(), ZendeskHelper.getTicketFormField()),
                ticketFormId
            )
        )

        /** Topic */
        if (isDropdownEnabled) {
            // This sends the dropdown's current selected value. Submit is only enabled once the
            // dropdown reports itself valid.
            customFields.add(
                CustomField(
                    ZendeskHelper.getFieldId(
                        ZendeskHelper.getGeneralForm(),
                        ZendeskHelper.getTopicField()
                    ),
                    complaintDropdownView.selectedValue.value
                )
            )
        }

        if (!AppPrefs.isLoggedIn()) {
            /** Full Phone Number */
            val fullPhone = formattedPhone
            customFields.add(
                CustomField(
                    ZendeskHelper.getFieldId(ZendeskHelper.getGeneralForm(), ZendeskHelper.getPhoneField()),
                    fullPhone
                )
            )

            /** Only sent when longer than 10 characters, cut to 10 */
            if (objUtils.userInfo?.length ?: 0 > 10) {
                customFields.add(
                    CustomField(
                        ZendeskHelper.getFieldId(ZendeskHelper.getGeneralForm(), ZendeskHelper.getUserInfoField()),
                        objUtils.userInfo.subSequence(0, 10)
                    )
                )
            }
        }

        /** Reason Prefix */
        val reasonPrefixValue = ZendeskHelper.getReasonPrefixValue(reasonPrefix, ZendeskHelper.getGeneralForm())
        // No reason-prefix field is added when the lookup returns an empty value.
        if (reasonPrefixValue.isNotEmpty()) {
            customFields.add(
                CustomField(
                    ZendeskHelper.getFieldId(ZendeskHelper.getGeneralForm(), ZendeskHelper.getReasonPrefixField()),
                    reasonPrefixValue
                )
            )
        }

        request.customFields = customFields
        return request
    }

    /** --------------------------------------------------------------------------------------------
     * View utils
     * -------------------------------------------------------------------------------------------*/
    private fun setSubmitEnabled(enabled: Boolean) {
        binding.btnSubmit.isEnabled = enabled
        if (enabled) {
            // The background tracks the enabled state, so a disabled button also looks grey.
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_sky_blue_ripple_4)
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_gray_ripple_4)
        }
    }

    /** --------------------------------------------------------------------------------------------
     * Lazy props
     * -------------------------------------------------------------------------------------------*/
    private val reasonPrefix: String? by reasonPrefixLazy
    private val formattedPhone: String
        get() = "${FormatUtils.toWesternDigits(binding.viewMobileNumber.txtCC.text.toString().trim { it <= ' ' })}${
            FormatUtils.toWesternDigits(binding.viewMobileNumber.etMobile.text.toString().trim { it <= ' ' })
        }"
    private val countryPicker: CountryPicker by countryPickerLazy
    private val isDropdownEnabled: Boolean by dropdownEnabledLazy
    private val subject: String? by subjectLazy
    private val supportContext: SupportContext? by supportContextLazy

    private val defaultCountry: ItemInfo
        get() {
            val countryInfo = countryPicker.getCurrentCountry(this)
            /** Falls back to Saudi Arabia when the detected country is AF */
            if (countryInfo.label.equals("AF", true)) {
                // The fallback stores the dial code in url and the flag drawable in count. These
                // are the fields setupCountry reads.
                return ItemInfo().apply {
                    setLabel("SAR")
                    setText(getString(R.string.lbl_country_saudi_arabia))
                    setUrl("+966")
                    setCount(R.drawable.flag_sa)
                }
            }
            return countryInfo
        }

    private val viewModel: ComplaintViewModel by viewModelLazy

    private fun launchImagePicker() {
        startActivityForResult(
            TakeImages.createIntent(this),
            777
        )
    }

    private fun formatDialCode(raw: String): String =
        if (AppPrefs.isArabic()) {
            // This is for display only. Readers of txtCC convert back with toWesternDigits.
            FormatUtils.toArabicDigits(raw)
        } else raw

    private fun setupCountry() {
        val country = defaultCountry
        binding.viewMobileNumber.apply {
            // The number hint is a mask built from the dial code. The dial code label is then
            // refitted by autoShrinkText.
            txtCC.text = formatDialCode(country.url)
            etMobile.hint = FormatUtils.buildPhoneMask(country.url, AppPrefs.isArabic())
            ivFlag.setImageResource(country.count)
        }.also {
            autoShrinkText(it.txtCC)

        }
    }

    private fun applyCountry(code: String?, flagRes: Int) {
        binding.viewMobileNumber.apply {
            // Called both from the country picker activity's result and from the picker listener.
            // A null code leaves the dial code and hint built from an empty string.
            txtCC.text = formatDialCode(code ?: "")
            etMobile.hint = FormatUtils.buildPhoneMask(code ?: "", AppPrefs.isArabic())
            // Focuses the number field and raises the keyboard, so the user can type right after
            // picking a country.
            etMobile.requestFocus()

            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(etMobile, InputMethodManager.SHOW_FORCED)

            // Puts the cursor at the end of the existing number, or at 0 when there is no text.
            etMobile.setSelection(etMobile.text?.length ?: 0)
            ivFlag.setImageResource(flagRes)

        }.also {
            autoShrinkText(it.txtCC)
        }
    }

    fun setupNoteField() {
        binding.viewNote.etNote.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    validateForm()
                }
            })
        }
        // The submit button is wired here, next to the note field.
        binding.btnSubmit.setOnClickListener {
            // The request is built at click time, so it reflects the field values at the moment of
            // the tap.
            viewModel.createComplaint(
                buildCreateRequest(),
                attachmentItemsView.attachments
            )
        }
    }

    private fun setupPhoneInput() {
        setupCountry()
        addPhoneTextWatcher()
        // Only the dial code and flag resource from the callback are used.
        countryPicker.setOnCountrySelectedListener { _, _, dialCode, flagRes ->
            applyCountry(dialCode, flagRes)
        }
        binding.viewMobileNumber.llCountryCode.setOnClickListener {
            startActivityForResult(
                Intent(this, CountryPickerActivity::class.java)
                    .putExtra(
                        AppConstants.COUNTRY_CODE,
                        FormatUtils.toWesternDigits(binding.viewMobileNumber.txtCC.text.toString().trim { it <= ' ' })
                    ),
                countryPickerRequestCode
            )
            // Called after startActivityForResult so the slide-up animation applies to the picker
            // screen.
            overridePendingTransition(
                R.anim.slide_up_activity_new,
                R.anim.slide_no_change
            )
        }
    }

    /** Normalizes the phone number as it is typed and picks up a country code found in it */
    private fun addPhoneTextWatcher() {
        binding.viewMobileNumber.etMobile.addTextChangedListener(object : TextWatcher {
            // editable.replace below fires afterTextChanged again. This flag makes that nested
            // call return at once instead of recursing.
            private var isFormatting = false
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                if (isFormatting) return
                isFormatting = true

                val incomingPhone = binding.viewMobileNumber.etMobile.text.toString()
                // Parsing works on Western digits. The number is converted back to Arabic digits
                // below when needed.
                val fullPhoneNumber = FormatUtils.toWesternDigits(incomingPhone)
                val cleaned = FormatUtils.parsePhoneNumber(
                    fullPhoneNumber,
                    countryPicker
                )
                // second holds the number left after parsing. first, when not null, is the country
                // code found in the input.
                val cleanedPhone = cleaned.second

                // If a country code was found, update the picker
                cleaned.first?.let { newCountryIsoCode ->
                    countryPicker.selectCountry(newCountryIsoCode)
                }

                val result = FormatUtils.removeSignExceptFirst(
                    if (AppPrefs.isArabic()) FormatUtils.toArabicDigits(cleanedPhone) else cleanedPhone,
                    '+'
                )

                // Replacing only on a real change avoids a needless edit of the text being typed.
                if (incomingPhone != result) {
                    editable.replace(0, editable.length, result)
                }

                // The flag is cleared before validateForm, so later keystrokes are formatted
                // again.
                isFormatting = false
                validateForm()
            }
        })
    }

    private fun setupAttachments() {
        // Assigned here during initViews. onActivityResult relies on it being set before images
        // arrive.
        attachmentItemsView = AttachmentItemsView(
            binding.viewAttachment.llAttachmentContainer,
            objUtils
        )
        attachmentItemsView.setListener(object : AttachmentItemsView.AttachmentItemsListener {
            override fun onAddAttachmentClicked() {
                launchImagePicker()
            }
        })

        // Draws the current attachment list, including the add control reached through
        // onAddAttachmentClicked.
        attachmentItemsView.showAttachments(attachmentItemsView.attachments)
    }

    private fun setupDropdown() {
        binding.viewDropdown.dropDownView.visibility = View.VISIBLE
        complaintDropdownView = ComplaintDropdownView(
            binding.viewDropdown.dropDownView,
            objUtils
        )
        complaintDropdownView.setListener(object : ComplaintDropdownView.ComplaintDropdownListener {
            override fun onSelectionChanged() {
                validateForm()

            }
        })
        // The topic labels follow the app language. The field id is the same one
        // buildCreateRequest uses for the topic.
        complaintDropdownView.setItem(
            DropdownItem(
                ZendeskHelper.getFieldId(ZendeskHelper.getGeneralForm(), ZendeskHelper.getTopicField()),
                getString(R.string.lbl_topic),
                getString(R.string.lbl_choose_topic),
                if (AppPrefs.isArabic()) ZendeskHelper.getArabicTopics() else ZendeskHelper.getEnglishTopics(),
            )
        )

    }

    private fun validateForm() {
        // Length is measured on the text as shown, so Arabic digits count the same as Western
        // ones.
        val phone = binding.viewMobileNumber.etMobile.text.toString().trim()
        val getContactInfo = if (!AppPrefs.isLoggedIn()) {
            isValidPhone(phone)
        } else true
        val isContactInfoValid = getContactInfo
        val isNoteEmpty = binding.viewNote.etNote.text.toString().isBlank()
        val isSubjectEmpty = binding.viewSubject.etSubject.text.toString().isEmpty()

        val isDropdownValid = if (isDropdownEnabled) {
            ::complaintDropdownView.isInitialized && complaintDropdownView.isValid()
        } else true

        // For example, subject "Late order", a blank note and a valid phone still leave submit
        // disabled.
        val isFormValid =
            (!isSubjectEmpty && !isNoteEmpty) && isDropdownValid && isContactInfoValid
        setSubmitEnabled(isFormValid)
    }

    /**
     * For example, "50123456" has 8 characters and fails, while "501234567" passes.
     */
    private fun isValidPhone(phone: String): Boolean = phone.length >= 9

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets PermissionRequester handle the answer to its own requests.
        this.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object IntentBuilder {
        /**
         * subject is required. reasonPrefix may be null, and then the lookup in buildCreateRequest
         * receives null.
         */
        fun createIntent(
            context: Context,
            subject: String,
            supportContext: SupportContext,
            reasonPrefix: String?
        ): Intent {
            return Intent(context, CreateGeneralComplaintActivity::class.java).apply {
                putExtra(AppConstants.EXTRAS_ZENDESK_COMPLAINT_SUBJECT, subject)
                // supportContext travels as a Serializable. It is read back with a safe cast, so a
                // wrong type becomes null.
                putExtra(AppConstants.EXTRAS_DATA, supportContext)
                putExtra(AppConstants.EXTRAS_ZENDESK_REASON_PREFIX, reasonPrefix)
            }
        }
    }
}

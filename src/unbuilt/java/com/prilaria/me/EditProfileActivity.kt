package com.prilaria.me

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.DialogUtils
import app.graphql.BaseActivity
import com.bumptech.glide.Glide
import com.prilaria.R
import com.prilaria.bean.UpdateProfile
import com.prilaria.utils.AppPrefs
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * The user's profile picture: shows the current one and uploads a picked image as the new one
 * (MainApi.updateUserProfile). The courier home opens it when a profile picture is required.
 */
class EditProfileActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PROFILE_PIC = "profile_pic"

        @JvmStatic
        fun newIntent(context: Context, pic: String?): Intent =
            Intent(context, EditProfileActivity::class.java).putExtra(EXTRA_PROFILE_PIC, pic)
    }

    private lateinit var profilePic: ImageView

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) uploadPicture(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        profilePic = findViewById<ImageView>(R.id.ivEditProfilePic)!!
        Glide.with(this).load(intent.getStringExtra(EXTRA_PROFILE_PIC)).into(profilePic)
        findViewById<Button>(R.id.btnEditPhoto)!!.setOnClickListener { pickImage.launch("image/*") }
    }

    private fun uploadPicture(uri: Uri) {
        val file = File(cacheDir, "profile_pic.jpg")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        val part = MultipartBody.Part.createFormData("vProfilePic", file.name, file.asRequestBody("image/jpeg".toMediaType()))
        DialogUtils.showProgressDialog(this)
        ApiClient.getMainApi().updateUserProfile(AppPrefs.getUserId(), HashMap<String, RequestBody>(), part)
            .enqueue(object : Callback<UpdateProfile> {
                override fun onResponse(call: Call<UpdateProfile>, response: Response<UpdateProfile>) {
                    DialogUtils.hideProgressDialog(this@EditProfileActivity)
                    if (response.isSuccessful) {
                        profilePic.setImageURI(uri)
                        setResult(RESULT_OK)
                    } else {
                        DialogUtils.showErrorToast(this@EditProfileActivity, response.message())
                    }
                }

                override fun onFailure(call: Call<UpdateProfile>, t: Throwable) {
                    DialogUtils.hideProgressDialog(this@EditProfileActivity)
                    DialogUtils.showErrorToast(this@EditProfileActivity, t.message)
                }
            })
    }
}

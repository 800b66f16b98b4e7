package com.at.botw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.at.botw.databinding.ActivityAgreement2Binding
import com.at.botw.utils.PrefsManager

/**
 * The contest agreement ("oferta") that recording and uploading need. Accepting stores it and
 * closes with RESULT_OK; leaving with back declines and stores nothing.
 */
class Agreement2Activity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAgreement2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        binding.acceptBtn.setOnClickListener {
            PrefsManager(this).saveIsOfertaAccepted()
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.txtPrivacyPolicy.setOnClickListener {
            val intent = Intent(this, TermsConditionsActivity::class.java)
            intent.putExtra("type", R.string.key_privacy_policy)
            startActivity(intent)
        }
    }
}

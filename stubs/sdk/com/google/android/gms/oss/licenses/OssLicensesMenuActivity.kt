// Stand-in for Play services' OSS licences screen (play-services-oss-licenses), whose licence list
// the build plugin would generate: a plain screen with its title.
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licenses"
        setContentView(TextView(this).apply { text = title; setPadding(48, 48, 48, 48) })
    }
}

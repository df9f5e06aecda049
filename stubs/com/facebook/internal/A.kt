// Stand-in for the Facebook SDK's web dialog under its R8-renamed name (it lives in facebook-common, which is
// not on the class path; no Facebook page is loaded here): a dialog whose close button cancels it. Called
// members only.
package com.facebook.internal

import android.app.Dialog
import android.content.Context

class A(context: Context) : Dialog(context)

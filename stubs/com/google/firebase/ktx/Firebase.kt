// Stand-in for Firebase KTX: the Firebase entry object that the ktx extensions hang on.
package com.google.firebase.ktx

object Firebase

/*
 * Adds Facebook and Google sign-in to the login screens, handing each result to four abstract
 * hooks that subclasses implement. Both buttons first show RegistrationTermsSheet, and the login
 * itself starts in the lambda passed to its create. Facebook results reach this fragment's
 * onActivityResult, which forwards them to callbackManager, and that calls the callback registered
 * in onCreate and removed in onDestroy. Google first tries a silent sign-in and falls back to the
 * sign-in intent, whose result comes back through onActivityResult under
 * GOOGLE_SIGN_IN_REQUEST_CODE. Both Google paths end in handleGoogleResult.
 */
package com.valravel.mspredictor.ui.fragment.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.valravel.mspredictor.R
import org.koin.android.ext.android.inject

abstract class BaseAuthWithSocial : BaseAuthFragment() {

    private val googleSignInClient: GoogleSignInClient by inject()

    /**
     * Each fragment instance has its own manager, and it only gets results through the forwarding
     * in onActivityResult.
     */
    private val callbackManager = CallbackManager.Factory.create()

    private fun setupSocialButtons() {
        requireView().findViewById<Button>(R.id.ibFacebookLogin).setOnClickListener {
            RegistrationTermsSheet.create {
                // Logging out first clears the current Facebook access token, so an earlier
                // session is not reused.
                LoginManager.getInstance().logOut()
                // Passing the fragment as caller sends the login result to this fragment's
                // onActivityResult.
                LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
            }.show(getChildFragmentManager(), null)
        }

        requireView().findViewById<Button>(R.id.ibGoogleLogin).setOnClickListener {
            RegistrationTermsSheet.create {
                googleSignInClient.silentSignIn()
                    .addOnCompleteListener(object : OnCompleteListener<GoogleSignInAccount> {
                        override fun onComplete(task: Task<GoogleSignInAccount>) {
                            // Falls back to the interactive sign-in when the silent one fails
                            if (task.isSuccessful()) {
                                handleGoogleResult(task)
                            } else {
                                launchGoogleSignIn()
                            }
                        }
                    })
            }.show(getChildFragmentManager(), null)
        }
    }

    private fun launchGoogleSignIn() {
        startActivityForResult(googleSignInClient.signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
    }

    private fun handleGoogleResult(task: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows the task's ApiException when sign-in failed, and a missing id
            // token becomes IllegalArgumentException; either way the catch reports it through
            // onGoogleError.
            val result = task.getResult(ApiException::class.java)
            val token = result?.idToken ?: throw IllegalArgumentException()
            onGoogleToken(token)
        } catch (e: Exception) {
            onGoogleError(e)
        }
    }

    abstract fun onFacebookToken(token: String)

    abstract fun onFacebookError(error: Throwable)

    abstract fun onGoogleToken(token: String)

    abstract fun onGoogleError(error: Throwable)

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Every result is forwarded to the Facebook manager before the request code is checked for
        // the Google case.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            GOOGLE_SIGN_IN_REQUEST_CODE -> {
                // The intent result is wrapped as a Task, so the interactive path shares
                // handleGoogleResult with the silent one.
                val result = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleGoogleResult(result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {

            }

            override fun onSuccess(loginResult: LoginResult?) {
                try {
                    // A null loginResult makes the !! throw, and the catch reports it through
                    // onFacebookError like any other failure.
                    val token = loginResult!!.accessToken.token
                    onFacebookToken(token)
                } catch (e: Exception) {
                    onFacebookError(e)
                }
            }

            override fun onError(exception: FacebookException) {
                // A Facebook error is both shown as a toast and passed on to the subclass.
                Toast.makeText(requireContext(), exception.message, Toast.LENGTH_LONG)
                    .show()
                onFacebookError(exception)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // This pairs with the registration in onCreate; LoginManager is a singleton and would
        // otherwise keep a callback pointing at this destroyed fragment.
        LoginManager.getInstance()
            .unregisterCallback(callbackManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSocialButtons()
    }

    private companion object {
        /**
         * This code tells the Google sign-in result apart from other results in onActivityResult.
         */
        const val GOOGLE_SIGN_IN_REQUEST_CODE = 100
    }
}

// Stand-in for Firebase Authentication's internal result type (firebase-auth, not served here).
package app.results

class AuthResultValue

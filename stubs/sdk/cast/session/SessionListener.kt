// Stand-in for the Cast framework's session listener (play-services-cast-framework, not served here)
// under the name the tree's Cast pieces use.
package cast.session

interface SessionListener

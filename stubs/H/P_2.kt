// Stand-in for Compose runtime's set of invalidated scopes, the receiver of an IdentityArraySet walk.
package H

interface P_2

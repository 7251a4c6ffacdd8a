// Stand-in for the key fetcher class of a token-verification library; only its name is used.
package app.auth

/** Names the log tag of a key fetch. */
class PublicKeyFetcher

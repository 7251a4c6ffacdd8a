// Stand-in for Firestore's async queue: a type only.
package queue

class AsyncQueue

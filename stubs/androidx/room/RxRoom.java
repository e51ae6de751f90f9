// Stand-in for androidx.room:room-rxjava2 (not served here): Room's compiler accepts RxJava 2 return
// types (the DAOs' Maybe queries) only when this class is present. The code it generates for Maybe
// calls Maybe.fromCallable, nothing of this class.
package androidx.room;

/**
 * Marks RxJava 2 support as present for Room's annotation processor.
 */
public class RxRoom {
}

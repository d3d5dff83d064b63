package androidx.lifecycle;

/** MutableLiveData with the short names its callers use: e = observeForever, f = setValue. */
public class c0_2<T> extends MutableLiveData<T> {

    public void e(Observer<? super T> observer) {
        observeForever(observer);
    }

    public void f(T value) {
        setValue(value);
    }
}

package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** A launcher model whose state can be observed. */
public class ModelProvider implements LauncherModel {
    /**
     * Starts with no value, so observers get nothing until a value is set.
     */
    public final MutableLiveData<Object> state = new MutableLiveData<>();

    @Override
    public LiveData<Object> getState() {
        return state;
    }
}

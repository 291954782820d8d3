package contract;

import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

/**
 * Implemented by the base activities: the screen built on them supplies its view model, whose
 * messages the base activity observes.
 */
public interface ActivityCallbacks {
    /**
     * Returns the view model the base activity observes; each screen picks its own subclass.
     */
    BaseViewModel createViewModel();
}

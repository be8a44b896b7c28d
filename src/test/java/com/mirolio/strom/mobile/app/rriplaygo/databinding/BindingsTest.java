/*
 * Inflates each listed view binding class by reflection, through its static
 * inflate(LayoutInflater, ViewGroup, boolean), using the application context wrapped in the app
 * theme. It then asserts that every public field of the resulting binding is non-null. A failure
 * message names the binding class and the field.
 */
package com.mirolio.strom.mobile.app.rriplaygo.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mirolio.strom.mobile.app.rriplaygo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingOfTheFirstCommitBindsItsLayout() throws Exception {
        // Inflation runs under the app theme so that theme attributes used in the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // invoke is given null as the receiver because inflate is static; an exception thrown
        // inside it fails the test.
        for (Class<?> binding : List.of(FragmentRadioProfile3Binding.class, FragmentRadioProfile4Binding.class,
                FragmentRundownBinding.class, FragmentSearchAllResultBinding.class, FragmentSearchBinding.class,
                FragmentSearchPageBinding.class, FragmentSearchresultCategoryBinding.class, FragmentSelectContentBinding.class,
                FragmentSelectMusicBinding.class, RowChatBinding.class, RowChatRoomBinding.class, RowCommentBinding.class,
                RowContent2LineBinding.class, RowCurationBinding.class, RowCurationDarkBinding.class, RowCurationListBinding.class)) {
            // inflate binds the layout, and throws when a view is missing or of another class.
            Object bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, null, false);
            // getFields lists public fields only, inherited ones included, and each must have been
            // set by inflate.
            for (Field field : binding.getFields()) {
                assertNotNull(binding.getSimpleName() + "." + field.getName(), field.get(bound));
            }
        }
    }
}

package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads drawables through the AppCompat loader first and falls back to Resources when it is
 * missing, fails, or cannot find the resource.
 */
public final class DrawableLoader {

    // Set to false once the AppCompat loader turns out to be unavailable.
    private static volatile boolean compatEnabled = true;

    /**
     * Returns a drawable from {@code context} using {@code resourceId}, applying the given
     * {@code theme} if it is not null.
     *
     * @param context The context where {@code resourceId} is located.
     * @param resourceId The resource from {@code context} to load.
     * @param theme Theme to apply or null to use the context's own theme.
     */
    public static Drawable getDrawable(Context context, int resourceId,
            Resources.Theme theme) {
        // The same context is passed twice, so the package names always match and an
        // IllegalStateException from AppCompat is always rethrown.
        return loadDrawable(context, context, resourceId, theme);
    }

    /**
     * Returns a drawable from {@code resourceContext} using {@code resourceId}.
     *
     * @param context The caller's context, compared with {@code resourceContext} by package name.
     * @param resourceContext The context where {@code resourceId} is located.
     * @param resourceId The resource from {@code resourceContext} to load.
     */
    public static Drawable getDrawableFor(Context context, Context resourceContext,
            int resourceId) {
        // No theme is passed, so the Resources fallback uses the theme of resourceContext.
        return loadDrawable(context, resourceContext, resourceId, null);
    }

    /**
     * Loads a {@link Drawable} for the specified resource {@code id} using AppCompat, Resources, or
     * {@link ContextCompat#getDrawable(Context, int)}.
     *
     * @param context the caller's {@link Context}.
     * @param resourceContext The {@link Context} where the resource is located.
     * @param id the resource ID for the drawable to load.
     * @param theme the {@link Resources.Theme} for theme attributes.
     * @return the {@link Drawable}.
     */
    private static Drawable loadDrawable(Context context, Context resourceContext, int id,
            Resources.Theme theme) {
        try {
            if (compatEnabled) {
                return loadFromAppCompat(resourceContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            compatEnabled = false;
        } catch (IllegalStateException e) {
            // Only a resource from the caller's own package rethrows; a resource from another
            // package is loaded through ContextCompat instead.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            // The resource belongs to another package.
            return ContextCompat.getDrawable(resourceContext, id);
        } catch (Resources.NotFoundException e) {
            // Fall through
        }

        // A null theme falls back to the theme of resourceContext, not of the caller's context.
        Resources.Theme baseTheme = theme == null ? resourceContext.getTheme() : theme;
        return loadFromResources(resourceContext, id, baseTheme);
    }

    /**
     * Loads the drawable from {@link Resources}.
     *
     * @param context the {@link Context}.
     * @param id the resource ID.
     * @param theme the {@link Resources.Theme}.
     * @return the {@link Drawable}.
     */
    private static Drawable loadFromResources(Context context, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }

    /**
     * Loads the drawable through AppCompat, wrapping the context with {@code theme} if given.
     *
     * @param context the {@link Context}.
     * @param id the resource ID.
     * @param theme the {@link Resources.Theme}.
     * @return the {@link Drawable}.
     */
    private static Drawable loadFromAppCompat(Context context, int id, Resources.Theme theme) {
        // Only a non-null theme needs a wrapper; otherwise AppCompat resolves theme attributes
        // with the context's own theme.
        Context toUse = theme != null ? new ContextThemeWrapper(context, theme) : context;
        return AppCompatResources.getDrawable(toUse, id);
    }
}

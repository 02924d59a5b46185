package cast.session;

import android.content.Context;

import cast.provider.BaseSessionProvider;

import com.google.android.gms.cast.framework.CastOptions;

import java.util.List;

/**
 * Session provider for Google Cast sessions.
 *
 * <p>This class extends {@link BaseSessionProvider} and builds its Cast category string from the
 * given {@link CastOptions}. It also keeps the given {@link SessionListener}.
 */
public final class CastCategoryHelper extends BaseSessionProvider {

  public final CastOptions castOptions;
  public final SessionListener listener;

  /**
   * Constructor to initialize CastCategoryHelper.
   *
   * @param context The application context.
   * @param castOptions The CastOptions containing the application ID and namespaces.
   * @param listener The SessionListener kept by this provider.
   */
  public CastCategoryHelper(Context context, CastOptions castOptions, SessionListener listener) {
    // The category is built in a static helper because it must be ready before super runs. A
    // missing applicationId throws before any field is assigned.
    super(context, buildCategory(castOptions));
    this.castOptions = castOptions;
    this.listener = listener;
  }

  /**
   * Builds the Cast category string based on the provided CastOptions.
   *
   * @param castOptions The CastOptions containing the application ID and namespaces.
   * @return The constructed Cast category string.
   * @throws IllegalArgumentException if the application ID or the namespaces are null.
   */
  private static String buildCategory(CastOptions castOptions) {
    // A null namespace list throws NullPointerException here, before the applicationId check. Only
    // a non-null list reaches the branches below.
    if (castOptions.getSupportedNamespaces().isEmpty()) {
      // If namespaces are empty, build the category with only the application ID
      String applicationId = castOptions.getReceiverApplicationId();
      if (applicationId == null) {
        throw new IllegalArgumentException("applicationId cannot be null");
      }
      // An empty namespace list is passed as null. Both branches otherwise use the same category
      // prefix and trailing flags.
      return com.facebook.internal.f0.i.g.U1(
          "com.google.android.gms.cast.CATEGORY_CAST",
          applicationId, // Application ID
          null,
          false,
          true);
    } else {
      // If namespaces are present, build the category with application ID and namespaces
      String applicationId = castOptions.getReceiverApplicationId();
      List<String> namespaces = castOptions.getSupportedNamespaces();
      if (applicationId == null) {
        throw new IllegalArgumentException("applicationId cannot be null");
      }
      if (namespaces == null) {
        throw new IllegalArgumentException("namespaces cannot be null");
      }
      return com.facebook.internal.f0.i.g.U1(
          "com.google.android.gms.cast.CATEGORY_CAST",
          applicationId, // Application ID
          namespaces, // Namespaces
          false,
          true);
    }
  }
}

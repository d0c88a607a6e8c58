/*
 * Compares a left and right value read from a ValueSource, supplies an object chosen by id, and
 * pushes a chosen Locale into a Context's resources. setLocale calls applyLocale for the context
 * and, if it differs, its application context, and applyLocale builds the locale list with
 * applyLocales on API N and above.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executors
import factories.BackgroundThreadFactory
import factories.CallbackFactory
import factories.LoggingThreadFactory
import factories.ModuleFactory
import helpers.LocaleHelpers
import providers.DefaultProvider
import kotlin.jvm.internal.DefaultConstructorMarker
import inject.ProviderFactory

class SwitchingProvider(
  @JvmField var id: Int,
) : ResultComparer, ProviderFactory {

  // Ids outside 10..18 fall back to 9.
  constructor(marker: DefaultConstructorMarker?, id: Int) : this(id) {
    this.id = when (id) {
      10, 11, 12, 13, 14, 15, 16, 17, 18 -> id
      else -> 9
    }
  }

  public override fun compare(context: Context?, name: String?, source: ValueSource): ComparisonResult {
    val ret = ComparisonResult()
    ret.left = source.getLeftValue(context, name)
    ret.right =
      when {
        id == 0 || ret.left == 0 -> source.getRightValue(context, name, true)
        else -> source.getRightValue(context, name, false)
      }

    // Order is 0 only when both values are 0; otherwise it is -1 when right is smaller and 1 in
    // every other case, so left 5 and right 3 give -1 while equal nonzero values such as 4 and 4
    // give 1.
    if (ret.left == 0 && ret.right == 0) {
      ret.order = 0
    } else {
      ret.order =
        when {
          ret.right < ret.left -> -1
          else -> 1
        }
    }
    return ret
  }

  /**
   * Ids 3 to 6 map to specific objects, ids 5 and 6 build a new single-thread executor on every
   * call, and any other id gets a DefaultProvider.
   */
  public override fun get(): Any = when (id) {
    3 -> CallbackFactory()
    4 -> ModuleFactory()
    5 -> Objects.requireNonNull(
      Executors.newSingleThreadExecutor(BackgroundThreadFactory.INSTANCE),
      "Cannot return null from a non-@Nullable @Provides method"
    )
    6 -> Objects.requireNonNull(
      Executors.newSingleThreadExecutor(LoggingThreadFactory.INSTANCE),
      "Cannot return null from a non-@Nullable @Provides method"
    )
    else -> DefaultProvider()
  }

  // The given locale comes first, followed by the system default locales.
  fun applyLocales(configuration: Configuration, lang: Locale) {
    // The insertion-ordered set drops a default locale equal to lang, so lang fr with defaults en,
    // fr gives fr, en.
    val langSet = linkedSetOf<Locale>()
    langSet.add(lang)
    val defaultLocales = LocaleList.getDefault()
    langSet.addAll(List(defaultLocales.size()) { defaultLocales[it] })
    val orderedLocaleList = langSet.toTypedArray()
    configuration.setLocales(LocaleList(*orderedLocaleList))
  }

  fun setLocale(context: Context, lang: Locale) {
    applyLocale(context, lang)
    val appContext = context.applicationContext
    if (appContext !== context) {
      applyLocale(appContext, lang)
    }
  }

  fun applyLocale(context: Context, language: Locale) {
    // The JVM default is set before the early return, so it changes even when the resources
    // already match.
    Locale.setDefault(language)
    val resources = context.resources
    val currentLanguage = LocaleHelpers.getFirstLocale(resources.configuration)

    // Only the first configured locale is compared, so a match skips rewriting the rest of the
    // list.
    if (currentLanguage == language) return

    val configuration =
      Configuration(resources.configuration).apply {
        if (LocaleHelpers.isApiAtLeast(Build.VERSION_CODES.N)) {
          applyLocales(this, language)
        } else if (LocaleHelpers.isApiAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
          setLocale(language)
        } else {
          locale = language
        }
      }

    resources.updateConfiguration(configuration, resources.displayMetrics)
  }

  fun checkElementIndex(index: Int, size: Int) {
    // Valid element indexes run from 0 to size minus 1, so size 3 accepts 2 and rejects 3.
    if (index < 0 || index >= size) {
      throw IndexOutOfBoundsException("index: $index, size: $size")
    }
  }

  fun checkPositionIndex(index: Int, size: Int) {
    // A position may equal size, so size 3 accepts 3 and an empty list accepts only 0.
    if (index < 0 || index > size) {
      throw IndexOutOfBoundsException("index: $index, size: $size")
    }
  }
}

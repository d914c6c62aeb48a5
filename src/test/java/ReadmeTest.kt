import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals

/** Runs each launcher example of README.md, the line after "$", and expects the lines under it. */
class ReadmeTest {
  @Test
  fun examples() = File("README.md").readText().substringBefore("\n```\n\n").split("\n$ ").drop(1).forEach {
    assertEquals(it.substringAfter('\n'), launcher.run(it.substringBefore('\n').split(' ')), it)
  }
}

import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals

/** Runs each launcher example of README.md, a line after "$", and expects the lines shown under it. */
class ReadmeTest {
  @Test
  fun examples() = File("README.md").readText().split("\n$ ").drop(1).forEach {
    val command = it.substringBefore('\n')
    val args = Regex("""'([^']*)'|"([^"]*)"|(\S+)""").findAll(command).map { m -> m.groupValues.drop(1).joinToString("") }
    assertEquals(it.substringAfter('\n').substringBefore("\n\n").substringBefore("\n$").substringBefore("```").trimEnd(), launcher.run(args.toList()), command)
  }
}

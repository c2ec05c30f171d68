/*
 * Drives the compiler on Prolog sources, both through Compiler.main and through the pl2am/3
 * predicate of the compiler package. Each .am output is read back with read/2 as one string per
 * term. code then slices out the instructions of one predicate between its main(...) label and the
 * next one. Error reporting is checked by running Compiler as a child JVM, capturing its merged
 * output and requiring exit status 1. sample.pl is loaded as a resource next to this class, and
 * examples/nrev.pl relative to the working directory.
 */
package com.googlecode.valnovik.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The compiler's start and its pl2am driver on Prolog files, the .am read back term by term.
 */
public class CompilerTest {
    final Prolog engine = new Prolog();

    /** Compiles the file to a fresh .am with the pl2am driver and reads it back; null if the driver failed. */
    List<String> compile(String file) throws Exception {
        // A new temporary directory for each compile keeps outputs from overwriting each other.
        Path am = Files.createTempDirectory("pl2am").resolve("out.am");
        // If the driver fails, the result is null instead of a thrown error.
        if (!new Query(engine, "com.googlecode.valnovik.compiler.pl2am", "pl2am", SymbolTerm.intern(file),
            SymbolTerm.intern(am.toString()), SymbolTerm.intern("[]")).next())
            return null;
        return read(am);
    }

    /** The terms of the file, as read/2 reads them. */
    List<String> read(Path file) {
        List<String> terms = new ArrayList<String>();
        Term in = new VariableTerm(engine);
        new Query(engine, "user", "open", SymbolTerm.intern(file.toString()), SymbolTerm.intern("read"), in).next();
        // t is null on the first pass, which forces a read. The update adds each term after it is
        // read, so the list ends with end_of_file itself.
        for (Term t = null; t == null || !t.toString().equals("end_of_file"); terms.add(t.toString())) {
            t = new VariableTerm(engine);
            new Query(engine, "user", "read", in, t).next();
        }
        new Query(engine, "user", "close", in).next();
        return terms;
    }

    static String sample() throws Exception {
        return new File(CompilerTest.class.getResource("sample.pl").toURI()).getPath();
    }

    /** The instructions of the predicate F/A, from its label to the next predicate's. */
    static String code(List<String> am, String indicator) {
        // Labels are terms beginning :(main(F/A,; the search stops at the first one for this
        // indicator.
        int i = 0;
        while (i < am.size() && !am.get(i).startsWith(":(main(" + indicator + ","))
            i++;
        assertTrue(indicator + " is labelled", i < am.size());
        StringBuilder sb = new StringBuilder();
        // Collection stops at the next label or at the end of the file.
        for (i++; i < am.size() && !am.get(i).startsWith(":(main("); i++)
            sb.append(am.get(i)).append('\n');
        return sb.toString();
    }

    @Test
    public void theStartCompilesTheSampleToLabelledCode() throws Exception {
        Path dir = Files.createTempDirectory("compiler");
        // Given a source and an output directory, the .am file is named after the source, here
        // sample.am.
        Compiler.main(new String[] {sample(), dir.toString()});
        List<String> am = read(dir.resolve("sample.am"));
        assertEquals("package(sample)", am.get(0));
        for (String p : new String[] {"/(nrev,2)", "/(colour,2)", "/(max,3)", "/(absent,2)", "/(big,1)", "/(bump,1)"})
            code(am, p);
        String app = code(am, "/(app,3)");
        // These are matched as substrings of app/3's code.
        for (String instr : new String[] {"get_con([],s(1),a(1))", "get_list(a(1))", "unify_var(a(4))", "unify_val(a(4))"})
            assertTrue(instr, app.contains(instr));
        assertTrue(code(am, "/('$init',0)").contains("put_con(/(counter,1),s(4))"));
        assertTrue(code(am, "/(nrev,2)").contains("put_cont(app("));
        // call/1 runs an unqualified goal in user, so the goal of findall/3 names its package.
        assertTrue(code(am, "/(cool,1)").contains("put_con(sample,"));
        assertTrue(code(am, "/(cool,1)").contains("execute(findall("));
        assertTrue(code(am, "/(hello,0)").contains("execute(write("));
    }

    @Test
    public void ifThenElseBecomesAPredicateOfItsOwn() throws Exception {
        List<String> am = compile(sample());
        // sign/2 hands its if-then-else to a generated predicate named after the file; a second
        // one, '$dummy_1_sample.pl', handles the nested branch.
        assertTrue(code(am, "/(sign,2)").contains("execute('$dummy_0_sample.pl'(a(1),a(2),cont))"));
        String branches = code(am, "/('$dummy_0_sample.pl',2)");
        // The comparison is immediately followed by the cut, both as inline instructions.
        assertTrue(branches.contains("inline('$greater_than'(a(1),si(1)))\ninline('$cut'("));
        assertTrue(branches.contains("execute('$dummy_1_sample.pl'(a(1),a(2),cont))"));
    }

    @Test
    public void constantsInTheFirstArgumentAreSwitchedOn() throws Exception {
        String colour = code(compile(sample()), "/(colour,2)");
        assertTrue(colour.contains("switch_on_term("));
        // Constants red and green jump to the labels of colour/2's clauses, +(colour/2, N).
        assertTrue(colour.contains("switch_on_hash(con,4,fail,[:(red,+(/(colour,2),1)),:(green,+(/(colour,2),2)),"));
    }

    @Test
    public void aGoalQualifiedByTheFilesPackageIsCalledThere() throws Exception {
        List<String> am = compile(sample());
        // With the file's own package qualifying the goal, colour is called directly.
        assertTrue(code(am, "/(warm,1)").contains("execute(colour(a(1),s(1),cont))"));
        // The goal of a meta predicate that the file declares is qualified as findall/3's is.
        assertTrue(code(am, "/(hellos,0)").contains("put_con(sample,"));
        // A package or goal unbound until the clause runs is called through call/1.
        assertTrue(code(am, "/(in,2)").contains("execute(call("));
    }

    @Test
    public void cutAfterATestIsInline() throws Exception {
        String max = code(compile(sample()), "/(max,3)");
        assertTrue(max.contains("inline('$greater_or_equal'(a(1),a(2)))\ninline('$cut'(a(4)))"));
    }

    @Test
    public void arithmeticIsInlineOnItsConstants() throws Exception {
        List<String> am = compile(sample());
        // Float and big integer constants appear in the .am file as put_float and put_int
        // instructions.
        assertTrue(am.contains("put_float(3.14159,sf(1))"));
        assertTrue(code(am, "/(area,2)").contains("inline('$multi'(sf(1),a(1),a(3)))"));
        assertTrue(am.contains("put_int(123456789012345678901234567890,si(1))"));
        // With no execute instruction, big/1's arithmetic is wholly inline.
        assertFalse(code(am, "/(big,1)").contains("execute("));
    }

    @Test
    public void aSecondFileSeesNoneOfTheFirstsDeclarations() throws Exception {
        // Both compiles share one engine, so declarations of sample.pl must not carry over.
        compile(sample());
        List<String> am = compile(new File("examples/nrev.pl").getPath());
        assertEquals("package(user)", am.get(0));
        assertFalse(am.toString().contains("$init"));
    }

    @Test
    public void anInvalidDeclarationFailsTheFile() throws Exception {
        Path pl = Files.createTempFile("bad", ".pl");
        // A dynamic declaration followed by a clause for the same predicate makes the driver fail,
        // so compile returns null.
        Files.writeString(pl, ":- dynamic foo.\nfoo.\n");
        assertEquals(null, compile(pl.toString()));
    }

    @Test
    public void theStartReportsAnErrorWithoutAStackTraceAndExitsWithOne() throws Exception {
        String out = Files.createTempDirectory("out").toString();
        // A missing source is reported as an existence_error with no stack trace.
        assertEquals("error: existence_error(source_sink,'nofile.pl')\n", start("nofile.pl", out));
        Path pl = Files.createTempFile("bad", ".pl");
        Files.writeString(pl, "p(a).\np(b :- .\n");
        assertEquals("error: syntax_error([')',expected],before(:-.),line(2))\n", start(pl.toString(), out));
        // An unknown option name is rejected.
        assertTrue(start(sample(), out, "rc", "fast").contains("fast is not a compiler option"));
        Files.writeString(pl, ":- package bad4.\n3 :- true.\nfoo :- 3.\nbar :- (a ; 1.5).\nok(1).\n");
        // Each invalid clause is reported, and then the whole compilation fails.
        assertEquals("** pl2am error: :-(3,true) is invalid clause\n** pl2am error: :-(foo,3) is invalid clause\n"
            + "** pl2am error: :-(bar,;(a,1.5)) is invalid clause\ncompilation of " + pl + " failed\n", start(pl.toString(), out));
    }

    /** What the compiler's start prints, run as a program of its own that must exit with status 1. */
    static String start(String... args) throws Exception {
        // The child uses this JVM's java binary and class path, and its error stream is merged
        // into its output.
        List<String> command = new ArrayList<String>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), Compiler.class.getName()));
        command.addAll(List.of(args));
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes());
        // The output is read to the end before waitFor, and the output text is the assertion
        // message if the status differs.
        assertEquals(output, 1, p.waitFor());
        return output;
    }
}

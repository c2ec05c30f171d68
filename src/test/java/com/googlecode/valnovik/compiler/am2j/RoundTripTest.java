/*
 * Compiles Prolog source end to end and checks what the resulting classes do. compile writes each
 * program to a fresh temporary directory, runs the compiler on it with any options, and compiles
 * every generated Java file with the system javac into classes/. toplevel then starts Main in a
 * child JVM with those classes on its class path, feeds the goals on standard input and returns
 * everything printed, failing unless the process exits with status 0. Most tests compare that
 * output, and some also inspect the intermediate test.am.
 */
package com.googlecode.valnovik.compiler.am2j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.googlecode.valnovik.compiler.Compiler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import org.junit.Test;

/**
 * A Prolog file through the compiler's two passes, javac, and the toplevel with the classes on
 * its class path.
 */
public class RoundTripTest {
    /**
     * The program covers list recursion, cut, if-then-else, arithmetic, a quoted atom with
     * escapes, a big integer, a float, a dynamic predicate, findall, an atom whose name needs
     * encoding, and DCG rules; the trailing empty string ends the text with a newline.
     */
    static final String PROGRAM = String.join("\n",
        "nrev([], []).",
        "nrev([X|L], R) :- nrev(L, R1), app(R1, [X], R).",
        "app([], L, L).",
        "app([X|L1], L2, [X|L3]) :- app(L1, L2, L3).",
        "max(X, Y, X) :- X >= Y, !.",
        "max(_, Y, Y).",
        "sign(X, S) :- ( X < 0 -> S = neg ; X =:= 0 -> S = zero ; S = pos ).",
        "area(R, A) :- A is R * R * 3 + 1.",
        "odd('it''s \"odd\"\\n', 123456789012345678901234567890, -2.5, f(x, [y])).",
        ":- dynamic counter/1.",
        "counter(0).",
        "bump(N) :- retract(counter(M)), N is M + 1, assert(counter(N)).",
        "splits(L) :- findall(X-Y, app(X, Y, [a,b]), L).",
        "maxes(L) :- findall(M, max(7, 3, M), L).",
        "'x.y-z \u00e9'(ok).",
        "greeting --> [hello], who.",
        "who --> [world].",
        "who --> \"prolog\".",
        "sum(V) --> [N], { integer(N) }, rest(N, V).",
        "rest(A, V) --> [+], !, sum(B), { V is A + B }.",
        "rest(A, A) --> [].",
        "ab --> ( [a] ; [b] ), \\+ [c].",
        "opt --> ( [x] -> [] ; [y] ).",
        "nth(N, T, A) :- arg(N, T, A).",
        "s(X) :- X = '/*'.",
        "");
    /**
     * Each line is one toplevel query, answered in order against PROGRAM.
     */
    static final String GOALS = String.join("\n",
        "nrev([1,2,3], L).",
        "splits(L).",
        "maxes(L).",
        "sign(-4, A), sign(0, B), sign(5, C).",
        "area(10, A).",
        "odd('it''s \"odd\"\\n', B, C, D).",
        "'x.y-z \u00e9'(A).",
        "bump(X), bump(Y).",
        "greeting([hello, world], A), greeting([hello|\"prolog!\"], B), \\+ greeting([hello, there], _).",
        "sum(V, [1, +, 2, +, 3], []), \\+ sum(_, [1, +, a], []).",
        "ab([b, d], A), \\+ ab([c], _), opt([x], B), opt([y, z], C).",
        "nth(2, [x|y], A), \\+ nth(3, f(a, b), _).",
        "nth(a, f(a), A).",
        "nth(1, a, A).",
        "s(X).",
        "");
    /**
     * Bindings print one per line before yes, and a goal that throws prints only its error line.
     * For example, area(10, A) gives 10*10*3+1 = 301, two bumps from counter(0) give 1 and then 2,
     * and greeting leaves [33], the code of '!', unread.
     */
    static final String EXPECTED = String.join("\n",
        "L = [3,2,1]", "yes",
        "L = [[]-[a,b],[a]-[b],[a,b]-[]]", "yes",
        "L = [7]", "yes",
        "A = neg", "B = zero", "C = pos", "yes",
        "A = 301", "yes",
        "B = 123456789012345678901234567890", "C = -2.5", "D = f(x,[y])", "yes",
        "A = ok", "yes",
        "X = 1", "Y = 2", "yes",
        "A = []", "B = [33]", "yes",
        "V = 6", "yes",
        "A = [d]", "B = []", "C = [z]", "yes",
        "A = y", "yes",
        "error: type_error(integer,a)",
        "error: type_error(compound,a)",
        "X = '/*'", "yes",
        "");

    @Test
    public void compiledProgramRunsFromTheToplevel() throws Exception {
        assertEquals(EXPECTED, toplevel(compile(PROGRAM), GOALS));
    }

    @Test
    public void withRcARecursiveCallJumpsToTheTopAndAnswersTheSame() throws Exception {
        Path dir = compile(PROGRAM, "rc");
        String am = Files.readString(dir.resolve("test.am"));
        // With rc, the code from app/3's second clause label up to max/3's main must end in a jump
        // to app/3's top instead of a call; this relies on app/3 coming before max/3 in test.am.
        assertTrue(am.substring(am.indexOf("app/3+2:[]."), am.indexOf("main(max/3")).endsWith("goto(app/3+top).\n"));
        assertEquals(EXPECTED, toplevel(dir, GOALS));
    }

    @Test
    public void aPackagedFilesDynamicPredicatesAndNestedMetaGoalsAreOfItsPackage() throws Exception {
        Path dir = compile(String.join("\n", ":- package t2.", ":- dynamic cnt/1.", ":- dynamic seen/1.",
            "seen(a).", "seen(b).", "get(X) :- cnt(X).", "inc :- retract(cnt(N)), N1 is N + 1, assert(cnt(N1)).",
            "start :- assert(cnt(0)).", "all(L) :- findall(X, seen(X), L).", "add(X) :- assertz(seen(X)).",
            ":- meta_predicate twice(:).", "twice(G) :- call(G), call(G).", "p(1).", "p(2).",
            "both(L) :- findall(X, twice(p(X)), L).", ""));
        // cnt/1 starts with no clauses, so t2:get(X) answers no. After cnt(10) is reasserted, inc
        // gives 11. twice(p(X)) calls p(X) and then the already bound p(X) again, so findall
        // collects [1,2].
        assertEquals(String.join("\n", "X = a", "yes", "no", "L = [a,b]", "yes", "X = 2", "yes", "L = [a,b,c]", "yes",
            "X = 11", "yes", "L = [1,2]", "yes", ""),
            toplevel(dir, String.join("\n", "t2:seen(X).", "t2:get(X).", "t2:all(L).", "t2:start, t2:inc, t2:inc, t2:get(X).",
                "t2:add(c), t2:all(L).", "retract(t2:cnt(_)), assert(t2:cnt(10)), t2:inc, t2:get(X).", "t2:both(L).", "")));
    }

    @Test
    public void withCloAMetaArgumentIsPassedAsAClosureThatCallRuns() throws Exception {
        Path dir = compile(String.join("\n",
            ":- package c.",
            ":- meta_predicate twice(:).",
            "twice(G) :- call(G), call(G).",
            "hello :- twice(write(hi)), nl.",
            "p(1).",
            "p(2).",
            "pick(X) :- twice(p(X)).",
            ""), "clo");
        String am = Files.readString(dir.resolve("test.am"));
        // Both clauses that pass a goal to twice must build a closure with put_clo in their
        // compiled code.
        assertTrue(am.substring(am.indexOf("hello/0:[]."), am.indexOf("main(p/1")).contains("put_clo("));
        assertTrue(am.substring(am.indexOf("pick/1:[].")).contains("put_clo("));
        String out = toplevel(dir, "c:hello.\nc:pick(X).\nfindall(X, c:pick(X), L).\n");
        // Only the start and the end of the output are checked; what lies between them is not
        // compared.
        assertTrue(out, out.startsWith("hihi\nyes\nX = 1\nyes\n") && out.endsWith("L = [1,2]\nyes\n"));
    }

    @Test
    public void compiledArithmeticOfEveryKindOfOperandGivesWhatIsGives() throws Exception {
        Path dir = compile(String.join("\n",
            ":- package ar.",
            "c(X) :- X is cos(0.0).",
            "p(X) :- X is + 3.",
            "q(X, Y) :- X is + Y.",
            "r(X) :- X is +(+(2)).",
            "s(X) :- X is atan(0.0, 1.0) + atan2(0.0, 1.0) + cos(0.0) * 2.",
            ""));
        // cos(0.0) gives the float 1.0. Unary plus keeps its operand's value and type, whether
        // that is a literal, a bound integer or the expression 1 + 2. atan and atan2 of 0.0 and
        // 1.0 are both 0.0, so s gives 0.0 + 0.0 + 2.0.
        assertEquals("X = 1.0\nyes\nX = 3\nyes\nX = 4\nyes\nX = 3\nyes\nX = 2\nyes\nX = 2.0\nyes\n",
            toplevel(dir, "ar:c(X).\nar:p(X).\nar:q(X, 4).\nar:q(X, 1 + 2).\nar:r(X).\nar:s(X).\n"));
    }

    @Test
    public void aFileCallsThePredicatesItImportsWithoutTheirPackage() throws Exception {
        // The three programs go to test.pl, test1.pl and test2.pl; app imports all of lib, app1
        // imports only double/2, and neither qualifies its calls with a package.
        Path dir = compile(List.of(
            String.join("\n", ":- package lib.", ":- public double/2.", ":- public triple/2.",
                "double(X, Y) :- Y is X * 2.", "triple(X, Y) :- Y is X * 3.", ""),
            String.join("\n", ":- package app.", ":- import lib.", "quad(X, Y) :- double(X, Z), double(Z, Y).",
                "six(X, Y) :- double(X, Z), triple(Z, Y).", ""),
            String.join("\n", ":- package app1.", ":- import lib:double/2.", "quad(X, Y) :- double(X, Z), double(Z, Y).", "")));
        // quad(3) is 3*2*2 = 12, six(1) is 1*2*3 = 6, and app1's quad(5) is 20.
        assertEquals("Y = 12\nyes\nY = 6\nyes\nY = 20\nyes\n",
            toplevel(dir, "app:quad(3, Y).\napp:six(1, Y).\napp1:quad(5, Y).\n"));
    }

    @Test
    public void aCutInADisjunctionCutsTheClauseAndOneInAConditionOrNegationOnlyThatGoal() throws Exception {
        Path dir = compile(String.join("\n", ":- package cut.", "a(1).", "a(2).", "a(3).",
            "first(X) :- ( X = 1, ! ; X = 2 ).", "first(3).",
            "size(X-R) :- a(X), ( X > 1 -> !, R = big ; R = small ).", "size(9-late).",
            "some(X) :- ( ( a(X), ! ) -> true ; X = none ).", "some(7).",
            "cond(X) :- ( a(X), !, X > 5 -> true ; X = none ).",
            "neg(X) :- \\+ ( a(X), !, fail ), X = ok.", "neg(8).",
            "nest(X) :- a(X), ( X > 5 ; X >= 2, ! ; X = 0 ).", "nest(99).", ""));
        // There is one findall query per predicate, so each answer line holds the full list of
        // solutions.
        StringBuilder goals = new StringBuilder();
        for (String p : List.of("first", "size", "some", "cond", "neg", "nest"))
            goals.append("findall(X, cut:").append(p).append("(X), L).\n");
        // Removing the unbound X line, yes and 'L = ' leaves just the lists. In first, the cut in
        // the disjunction drops first(3). In size, X = 2 cuts the clause inside the then branch,
        // so a(3) and size(9-late) never run. In some, cond and neg, the cut stays inside the
        // condition or negation, so later clauses still run, and cond's test 1 > 5 fails and gives
        // none. In nest, X = 1 fails every branch and X = 2 reaches the cut.
        assertEquals(String.join("\n", "[1]", "[1-small,2-big]", "[1,7]", "[none]", "[ok,8]", "[2]", ""),
            toplevel(dir, goals.toString()).replaceAll("X = _G\\d+\n|yes\n|L = ", ""));
    }

    @Test
    public void abortEndsTheGoalAndTheToplevelRunsTheNext() throws Exception {
        Path dir = compile(String.join("\n", ":- package hl.", "ab :- write(x), nl, abort.", ""));
        // After abort, the toplevel gives no answer for that goal and still reads and answers X =
        // 1.
        assertEquals("x\nX = 1\nyes\n", toplevel(dir, "hl:ab.\nX = 1.\n"));
    }

    @Test
    public void haltEndsTheToplevelWithStatusZero() throws Exception {
        Path dir = compile(String.join("\n", ":- package hl.", "stop :- write(bye), nl, halt.", ""));
        // halt stops the toplevel at once, so X = 2 is never answered, and toplevel checks that
        // the exit status is 0.
        assertEquals("bye\n", toplevel(dir, "hl:stop.\nX = 2.\n"));
        // halt given as a query ends the run the same way, after the answers that come before it.
        assertEquals("X = 1\nyes\n", toplevel(dir, "X = 1.\nhalt.\nX = 2.\n"));
    }

    /**
     * A directory where the compiler's start has compiled the program, with the given options, to
     * test.am and Java sources, and javac those to classes/.
     */
    public static Path compile(String program, String... options) throws Exception {
        return compile(List.of(program), options);
    }

    /** The same for several programs, the first to test.am and the others to test1.am, test2.am, ... */
    public static Path compile(List<String> programs, String... options) throws Exception {
        Path dir = Files.createTempDirectory("am2j");
        for (int i = 0; i < programs.size(); i++) {
            // The first program is test.pl and the later ones are test1.pl, test2.pl and so on,
            // all written in UTF-8.
            Path pl = dir.resolve("test" + (i == 0 ? "" : i) + ".pl");
            Files.write(pl, programs.get(i).getBytes(StandardCharsets.UTF_8));
            // Compiler.main takes the source, the output directory and then the options, and it
            // runs once per program.
            List<String> args = new ArrayList<String>(List.of(pl.toString(), dir.toString()));
            args.addAll(List.of(options));
            Compiler.main(args.toArray(new String[0]));
        }

        // javac gets the test's own class path so the generated classes compile against the
        // runtime, and it reads the sources as UTF-8.
        List<String> args = new ArrayList<String>(List.of("-nowarn", "-encoding", "UTF-8", "-cp", System.getProperty("java.class.path"),
            "-d", dir.resolve("classes").toString()));
        // Walks the whole tree, so sources in package subdirectories are found too;
        // try-with-resources closes the stream and the directory handles it holds.
        try (Stream<Path> files = Files.walk(dir)) {
            args.addAll(files.map(Path::toString).filter(f -> f.endsWith(".java")).collect(Collectors.toList()));
        }
        // With null streams javac uses the standard ones; a nonzero result means some generated
        // source failed to compile.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
        return dir;
    }

    /**
     * What the toplevel prints for the goals, with the classes compiled in dir on its class path;
     * it must exit with status 0.
     */
    public static String toplevel(Path dir, String goals) throws Exception {
        // Starts the same Java installation the tests run on, with the test class path plus
        // classes/; stderr is merged into stdout, so errors are part of the returned text.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path") + File.pathSeparator + dir.resolve("classes"),
            "com.googlecode.valnovik.lang.Main").redirectErrorStream(true).start();
        p.getOutputStream().write(goals.getBytes(StandardCharsets.UTF_8));
        // Closing stdin gives the toplevel end of input, so it stops after the last goal.
        p.getOutputStream().close();
        // Reading all output before waitFor keeps the child from blocking on a full pipe.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The output serves as the failure message, so a nonzero exit shows what the toplevel
        // printed.
        assertEquals(output, 0, p.waitFor());
        return output;
    }
}

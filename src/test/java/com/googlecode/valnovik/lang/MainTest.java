/*
 * Runs the toplevel's main in-process with goals on a replaced standard input and checks its
 * printed answers.
 */
package com.googlecode.valnovik.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class MainTest {
    /**
     * stdin and stdout are swapped and restored in finally; generated variable names are reduced
     * to _G because their numbers vary.
     */
    static String run(String input) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(bytes, true));
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return bytes.toString().replaceAll("_G[0-9]+", "_G");
    }

    @Test
    public void printsTheBindingsInWriteqForm() {
        // The double-quoted "xy" is read as the code list [120,121], and the atom 'A b' keeps its
        // quotes because writeq is used.
        assertEquals("X = f(a+b*c,'A b',[120,121])\nY = [1,2|_G]\nT = _G\nyes\n",
            run("X = f(a+b*c, 'A b', \"xy\"), Y = [1,2|T]."));
    }

    @Test
    public void failureIsNo() {
        assertEquals("no\n", run("1 = 2."));
    }

    @Test
    public void operatorDefinedByOneGoalIsReadInTheNext() {
        // The op goal takes effect before the next line is read, so a === b parses and prints with
        // no spaces.
        assertEquals("yes\na===b\nyes\nP = 700\nT = xfx\nyes\n",
            run("op(700, xfx, ===).\nwriteq(a === b), nl.\ncurrent_op(P, T, ===)."));
    }

    @Test
    public void bracketsWhereThePrioritiesNeedThem() {
        // - (1) prints as -(1) so that it does not read back as the number -1; 1 - (2 - 3) keeps
        // its brackets because - groups to the left.
        assertEquals("-(1)\n1-(2-3)\nyes\n", run("writeq(- (1)), nl, writeq(1 - (2 - 3)), nl."));
    }

    @Test
    public void syntaxErrorIsReportedAndTheNextGoalRuns() {
        // The syntax error names line(1), and the toplevel goes on to answer X = 1.
        String out = run("foo(.\nX = 1.");
        assertTrue(out, out.startsWith("error: syntax_error("));
        assertTrue(out, out.contains("line(1)"));
        assertTrue(out, out.endsWith("\nX = 1\nyes\n"));
    }

    @Test
    public void uncaughtErrorIsPrinted() {
        String out = run("call(1).");
        assertTrue(out, out.startsWith("error: type_error("));
    }
}

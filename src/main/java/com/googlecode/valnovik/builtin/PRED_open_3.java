/*
 * Opens files as streams and keeps a registry, shared by every engine in the JVM, that maps
 * '$stream'(N) terms to open Input or PrintStream objects. exec opens a file, numbers it from a
 * counter, registers it and unifies the new term with the third argument. output and input turn a
 * stream term back into its object, with user_output and user_input meaning standard output and
 * standard input. Input wraps a Reader with pushback and a line count, and get_char reads through
 * it.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * open(File, Mode, Stream) with Mode read, write or append. The open streams are kept here, each
 * under its term '$stream'(N); user_input and user_output are standard input and output.
 */
public final class PRED_open_3 extends Predicate.P3 {
    static final SymbolTerm USER_INPUT = SymbolTerm.intern("user_input");
    static final SymbolTerm USER_OUTPUT = SymbolTerm.intern("user_output");
    static final SymbolTerm STREAM = SymbolTerm.intern("$stream", 1);
    /**
     * A term found later matches a stored stream only if it is equal to the key under the map's
     * equals and hashCode.
     */
    static final HashMap<Term, Object> STREAMS = new HashMap<Term, Object>();
    /**
     * The counter is raised before use, so the first stream opened is '$stream'(1).
     */
    private static int opened;
    /**
     * Holds the System.in that userInput currently wraps, so input can tell when standard input
     * has been replaced.
     */
    private static InputStream stdin;
    private static Input userInput;

    /** A character input that counts lines and can push back what it has read. */
    static final class Input {
        final Reader in;
        /**
         * Starts at 1, goes up for each newline read and down for each newline pushed back, so it
         * counts the newlines actually consumed, plus one.
         */
        int line = 1;
        /**
         * The pushback is a stack: read takes back the most recently unread character first, so
         * characters unread in order a, b come back as b, a.
         */
        private final int[] back = new int[8];
        private int pushed;

        Input(Reader in) {
            this.in = in;
        }

        int read() {
            int c;
            try {
                // Returns -1 at the end of the input unchanged; an IOException becomes a
                // BuiltinException whose term is an atom made from the exception text.
                c = pushed > 0 ? back[--pushed] : in.read();
            } catch (IOException e) {
                throw new BuiltinException(SymbolTerm.intern(e.toString()));
            }
            if (c == '\n')
                line++;
            return c;
        }

        void unread(int c) {
            if (c == '\n')
                line--;
            back[pushed++] = c;
        }

        /**
         * Gives the next character without consuming it; the line count is unchanged because
         * unread undoes the increment that read made.
         */
        int peek() {
            int c = read();
            unread(c);
            return c;
        }
    }

    public PRED_open_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term file = arg1.dereference();
        Term mode = arg2.dereference();
        if (!file.isSymbol())
            throw new IllegalTypeException("atom", file);
        String name = ((SymbolTerm) file).name();
        Object stream;
        try {
            // Modes are compared with interned atoms. read opens the file as buffered UTF-8 text.
            // write truncates the file and append adds to its end, according to the flag given to
            // FileOutputStream. Any other mode, an unbound one included, raises
            // domain_error(io_mode, Mode) before any file is opened.
            if (mode.equals(SymbolTerm.intern("read")))
                stream = new Input(new BufferedReader(new InputStreamReader(new FileInputStream(name),
                    StandardCharsets.UTF_8)));
            else if (mode.equals(SymbolTerm.intern("write")) || mode.equals(SymbolTerm.intern("append")))
                stream = new PrintStream(new FileOutputStream(name, mode.equals(SymbolTerm.intern("append"))),
                    false, "UTF-8");
            else
                throw new BuiltinException(new StructureTerm(PRED_$add_operators_3.DOMAIN_ERROR,
                    new Term[] {SymbolTerm.intern("io_mode"), mode}));
        } catch (IOException e) {
            // Any IOException, such as a missing file to read or a file that cannot be written,
            // becomes existence_error(source_sink, File).
            throw new BuiltinException(new StructureTerm(SymbolTerm.intern("existence_error", 2),
                new Term[] {SymbolTerm.intern("source_sink"), file}));
        }
        // The stream is registered before the unification, so it stays in STREAMS even when this
        // goal then fails.
        Term s = new StructureTerm(STREAM, new Term[] {new IntegerTerm(++opened)});
        STREAMS.put(s, stream);
        if (!arg3.unify(s, engine.trail))
            return engine.fail();
        return cont;
    }

    /**
     * user_output is matched by identity with the interned atom; a registered Input is not a
     * PrintStream, so passing it here raises the stream error.
     */
    static PrintStream output(Term s) {
        s = s.dereference();
        if (s == USER_OUTPUT)
            return System.out;
        if (STREAMS.get(s) instanceof PrintStream)
            return (PrintStream) STREAMS.get(s);
        throw streamError(s);
    }

    /**
     * Synchronized because the check and replacement of stdin and userInput must happen together.
     */
    static synchronized Input input(Term s) {
        s = s.dereference();
        // userInput is kept between calls, so pushed-back characters and the line count carry over
        // from one read of standard input to the next.
        if (s == USER_INPUT) {
            // Made again when standard input is replaced, as tests do.
            if (stdin != System.in)
                userInput = new Input(new InputStreamReader((stdin = System.in), StandardCharsets.UTF_8));
            return userInput;
        }
        if (STREAMS.get(s) instanceof Input)
            return (Input) STREAMS.get(s);
        throw streamError(s);
    }

    /**
     * An unbound stream term gives instantiation_error; any other term with no stream of the
     * needed kind gives existence_error(stream, S).
     */
    static BuiltinException streamError(Term s) {
        if (s.isVariable())
            return new BuiltinException(SymbolTerm.intern("instantiation_error"));
        return new BuiltinException(new StructureTerm(SymbolTerm.intern("existence_error", 2),
            new Term[] {SymbolTerm.intern("stream"), s}));
    }
}

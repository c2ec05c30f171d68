/*
 * Reads one term in two passes: tokens consumes characters up to the full stop or end of input and
 * returns them as a Prolog list, and a parser instance made by read then walks that list with next
 * and take, starting from priority 1200. Operator definitions come from PRED_current_op_3.lookup,
 * while token tests and error reports come from goals run through PRED_current_op_3.once. Named
 * variables are gathered in the shared VARIABLES table, which read clears first and read_term/2
 * reads back. parse, primary, bracketed and arguments call one another recursively, sharing the
 * position in rest and passing each result's priority back through the priority field.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.DoubleTerm;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * read(Stream, Term): the next term up to its full stop, or end_of_file. The characters are made
 * into a list of tokens (atom(A), var(V, Name), number(N), string(Codes), the punctuation atoms,
 * ' ' for layout, '.' for the full stop), which is then parsed by operator priorities. A syntax
 * error is thrown once the term's full stop has been read, so the next read goes on after it.
 */
public final class PRED_read_2 extends Predicate.P2 {
    /**
     * NIL closes each token list; tokens stops reading as soon as it adds END, the full-stop
     * token, or END_OF_FILE, so every list it returns ends in one of the two.
     */
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    static final SymbolTerm END = SymbolTerm.intern(".");
    /**
     * END_OF_FILE is also what read returns when no term begins before the end, so a stream
     * holding only layout and comments reads as end_of_file.
     */
    static final SymbolTerm END_OF_FILE = SymbolTerm.intern("end_of_file");
    /**
     * These are the functors of the token structures, interned with their arities so that is() can
     * tell a token's kind by comparing functors with ==.
     */
    static final SymbolTerm ATOM = SymbolTerm.intern("atom", 1);
    static final SymbolTerm VAR = SymbolTerm.intern("var", 2);
    static final SymbolTerm NUMBER = SymbolTerm.intern("number", 1);
    static final SymbolTerm STRING = SymbolTerm.intern("string", 1);
    /**
     * NEW_VARIABLE is a table key, not a variable name, which read_term/2 leaves out of
     * variable_names.
     */
    static final SymbolTerm VARIABLES = SymbolTerm.intern("$read_variables");
    static final SymbolTerm NEW_VARIABLE = SymbolTerm.intern("var");
    private static final String SYMBOL_CHARS = "+-*/\\^<>=~:.?@#&$";
    private static final String PUNCTUATION = "()[]{},|";

    private final Prolog engine;
    /**
     * rest holds the tokens not yet taken; priority is where parse and primary leave the priority
     * of the term they return, and the caller reads it right after the call.
     */
    private Term rest;
    private int priority;

    public PRED_read_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
        engine = null;
    }

    private PRED_read_2(Prolog engine, Term tokens) {
        this.engine = engine;
        rest = tokens;
    }

    public Operation exec(Prolog engine) {
        if (!arg2.unify(read(engine, PRED_open_3.input(arg1)), engine.trail))
            return engine.fail();
        return cont;
    }

    /** Reads a term; the table named VARIABLES is left holding each named variable under its name. */
    static Term read(Prolog engine, PRED_open_3.Input in) {
        // This value is kept for errors raised while tokenizing, so those report the line where
        // the term began; once tokens returns, it moves to the line reached at the full stop for
        // parser errors.
        int line = in.line;
        // The table is cleared before tokenizing, which enters each named variable; the entries
        // stay after return so read_term/2 can collect them.
        PRED_$new_internal_database_1.table(VARIABLES).clear();
        try {
            Term tokens = tokens(engine, in);
            line = in.line;
            PRED_read_2 p = new PRED_read_2(engine, tokens);
            if (p.next() == END_OF_FILE)
                return END_OF_FILE;
            // The whole term may reach priority 1200; expect(END) then checks that its tokens run
            // up to the full stop with nothing left over.
            Term t = p.parse(1200);
            p.expect(END);
            return t;
        } catch (BuiltinException e) {
            Term error = e.term;
            // Only a syntax error structure is rewritten; any other builtin error passes through
            // as thrown.
            if (!error.isStructure() || ((StructureTerm) error).functor() != PRED_$parse_tokens_error_3.SYNTAX_ERROR)
                throw e;
            Term[] args = ((StructureTerm) error).args();
            // The first two arguments are kept and line(N) goes third, with N taken from the line
            // recorded above.
            throw new BuiltinException(new StructureTerm(SymbolTerm.intern("syntax_error", 3), new Term[] {args[0],
                args[1], new StructureTerm(SymbolTerm.intern("line", 1), new Term[] {new IntegerTerm(line)})}));
        }
    }

    /** The next token after layout, not taken. */
    private Term next() {
        rest = PRED_$parse_tokens_skip_spaces_2.skip(rest);
        // rest stops being a list only after the last token has been taken, and that case is
        // reported as END_OF_FILE too.
        return rest.isList() ? ((ListTerm) rest).car().dereference() : END_OF_FILE;
    }

    private void take() {
        rest = ((ListTerm) rest).cdr().dereference();
    }

    private void expect(Term token) {
        VariableTerm after = new VariableTerm(engine);
        // The goal binds after to the tokens past token; for END the remainder given is [], as the
        // full stop is the last token.
        PRED_current_op_3.once(engine, "$parse_tokens_expect", token, rest, token == END ? NIL : after);
        rest = after.dereference();
    }

    private BuiltinException error(String message) {
        PRED_current_op_3.once(engine, "$parse_tokens_error", SymbolTerm.intern(message), rest, NIL);
        return null;
    }

    private static String name(Term token) {
        return token.isStructure() ? ((SymbolTerm) ((StructureTerm) token).args()[0].dereference()).name()
            : ((SymbolTerm) token).name();
    }

    private boolean is(Term token, SymbolTerm kind) {
        return token.isStructure() && ((StructureTerm) token).functor() == kind;
    }

    /** A term of priority at most max; its priority is left in the field priority. */
    private Term parse(int max) {
        Term left = primary(max);
        int leftPriority = priority;
        // The loop ends when the goal rejects the next token, or further down when an operator
        // cannot extend left.
        for (Term t = next(); PRED_current_op_3.once(engine, "$parse_tokens_is_post_in_op", t); t = next()) {
            String name = name(t);
            StructureTerm infix = PRED_current_op_3.lookup("infix", name);
            StructureTerm postfix = PRED_current_op_3.lookup("postfix", name);
            take();
            Term after = next();
            // A name that is both infix and postfix is read as infix only if the following token
            // passes both goals; otherwise the postfix branch is tried.
            if (infix != null && (postfix == null || PRED_current_op_3.once(engine, "$dummy_13_builtins.pl", after)
                && PRED_current_op_3.once(engine, "$parse_tokens_is_starter", after))) {
                int p = PRED_current_op_3.priority(infix);
                String type = PRED_current_op_3.type(infix);
                // xfx and xfy need a left operand below p, while yfx allows p. Example with - as
                // yfx 500 in a - b - c: b is parsed at 499, so the second - is pushed back; left
                // becomes -(a,b) at 500, and 500 <= 500 then gives -(-(a,b),c).
                if (p <= max && leftPriority <= (type.equals("yfx") ? p : p - 1)) {
                    // xfy lets the right operand reach p, so chains nest to the right; the other
                    // types cap it at p - 1.
                    Term right = parse(type.equals("xfy") ? p : p - 1);
                    // | as an infix operator builds ;/2, so a | b reads as a ; b.
                    left = new StructureTerm(SymbolTerm.intern(name.equals("|") ? ";" : name, 2), new Term[] {left, right});
                    leftPriority = p;
                    continue;
                }
            } else if (postfix != null) {
                int p = PRED_current_op_3.priority(postfix);
                if (p <= max && leftPriority <= (PRED_current_op_3.type(postfix).equals("yf") ? p : p - 1)) {
                    left = new StructureTerm(SymbolTerm.intern(name, 1), new Term[] {left});
                    leftPriority = p;
                    continue;
                }
            }
            // The operator was already taken, so it is put back in front of rest for an enclosing
            // parse with a higher max, or for the separator checks in arguments and bracketed.
            rest = new ListTerm(t, rest);
            break;
        }
        priority = leftPriority;
        return left;
    }

    private Term primary(int max) {
        Term t = next();
        priority = 0;
        // The end tokens, and any token the starter goal rejects, cannot begin a term.
        if (t == END_OF_FILE || t == END || !PRED_current_op_3.once(engine, "$parse_tokens_is_starter", t))
            throw error("term expected");
        take();
        if (is(t, VAR))
            return ((StructureTerm) t).args()[0];
        // Number and string tokens give their value; the other non-atom tokens reaching this point
        // are punctuation, which goes to bracketed.
        if (!is(t, ATOM))
            return t.isStructure() ? ((StructureTerm) t).args()[0] : bracketed(t);
        String name = name(t);
        // The next token is checked without skipping layout, so foo(a) is a compound term but foo
        // (a) is not read as one.
        Term after = rest.isList() ? ((ListTerm) rest).car().dereference() : END_OF_FILE;
        if (after == SymbolTerm.intern("(")) {
            take();
            ArrayList<Term> args = arguments(SymbolTerm.intern(")"));
            // The arity is the number of arguments read, so f(a, b) becomes f/2.
            return new StructureTerm(SymbolTerm.intern(name, args.size()), args.toArray(new Term[args.size()]));
        }
        // A - right before a number gives a negative literal, so -1 is the integer -1 rather than
        // -(1); with layout between them, - 1 is not joined here.
        if (name.equals("-") && is(after, NUMBER)) {
            take();
            Term n = ((StructureTerm) after).args()[0];
            return n.isInteger() ? new IntegerTerm(((IntegerTerm) n).bigIntegerValue().negate())
                : new DoubleTerm(-((DoubleTerm) n).doubleValue());
        }
        StructureTerm prefix = PRED_current_op_3.lookup("prefix", name);
        after = next();
        // If any of these tests fails, the name stands as an atom of priority 0.
        if (prefix != null && PRED_current_op_3.priority(prefix) <= max
            && PRED_current_op_3.once(engine, "$parse_tokens_is_starter", after)
            && (PRED_current_op_3.once(engine, "$dummy_12_builtins.pl", after)
                || is(after, ATOM) && PRED_current_op_3.lookup("prefix", name(after)) != null)) {
            int p = PRED_current_op_3.priority(prefix);
            Term arg = parse(PRED_current_op_3.type(prefix).equals("fy") ? p : p - 1);
            priority = p;
            return new StructureTerm(SymbolTerm.intern(name, 1), new Term[] {arg});
        }
        return SymbolTerm.intern(name);
    }

    /** The term after an opening bracket: (T), [], [T, ...|Tail], {} or {T}. */
    private Term bracketed(Term open) {
        String close = open == SymbolTerm.intern("(") ? ")" : open == SymbolTerm.intern("[") ? "]" : "}";
        // [] and {} become atoms; () has no such case, so a term is parsed inside it.
        if (!close.equals(")") && next() == SymbolTerm.intern(close)) {
            take();
            return SymbolTerm.intern(close.equals("]") ? "[]" : "{}");
        }
        if (!close.equals("]")) {
            Term t = parse(1200);
            expect(SymbolTerm.intern(close));
            // A bracketed term counts as priority 0, so (a :- b) can stand where a low priority is
            // required.
            priority = 0;
            return close.equals(")") ? t : new StructureTerm(SymbolTerm.intern("{}", 1), new Term[] {t});
        }
        // Items are parsed at 999 so each one ends before an operator of higher priority, leaving
        // the separator to be checked here.
        ArrayList<Term> items = arguments(null);
        Term l = NIL;
        if (next() == SymbolTerm.intern("|")) {
            take();
            l = parse(999);
        }
        expect(SymbolTerm.intern("]"));
        for (int i = items.size() - 1; i >= 0; i--)
            l = new ListTerm(items.get(i), l);
        priority = 0;
        return l;
    }

    /** Terms of priority 999 parted by commas, then the closing token if it is given. */
    private ArrayList<Term> arguments(Term close) {
        ArrayList<Term> args = new ArrayList<Term>();
        args.add(parse(999));
        while (next() == SymbolTerm.intern(",")) {
            take();
            args.add(parse(999));
        }
        if (close != null)
            expect(close);
        priority = 0;
        return args;
    }

    private static Term token(SymbolTerm kind, Term... args) {
        return new StructureTerm(kind, args);
    }

    private static Term tokens(Prolog engine, PRED_open_3.Input in) {
        ArrayList<Term> ts = new ArrayList<Term>();
        String error = null;
        for (;;) {
            int c = in.read();
            if (c == -1) {
                ts.add(END_OF_FILE);
                break;
            }
            Term t = null;
            StringBuilder sb = new StringBuilder();
            if (Character.isWhitespace(c) || c == '%' || c == '/' && in.peek() == '*') {
                if (c == '%')
                    while (c != '\n' && c != -1)
                        c = in.read();
                else if (c == '/') {
                    in.read();
                    for (int last = 0; (c = in.read()) != -1 && !(last == '*' && c == '/'); last = c)
                        ;
                }
                // A run of layout becomes a single SPACE token.
                if (ts.isEmpty() || ts.get(ts.size() - 1) != PRED_$parse_tokens_skip_spaces_2.SPACE)
                    ts.add(PRED_$parse_tokens_skip_spaces_2.SPACE);
                continue;
            } else if (c >= '0' && c <= '9') {
                t = token(NUMBER, number(in, c));
            } else if (Character.isLetter(c) || c == '_') {
                sb.append((char) c);
                while (Character.isLetterOrDigit(in.peek()) || in.peek() == '_')
                    sb.append((char) in.read());
                String name = sb.toString();
                // Only a lowercase first letter makes an atom; an uppercase letter, _ or a letter
                // with no case starts a variable.
                if (Character.isLowerCase(c)) {
                    t = token(ATOM, SymbolTerm.intern(name));
                } else {
                    Term v = new VariableTerm(engine);
                    // Each _ is a new variable kept out of the table, so two _ in one term are
                    // distinct variables.
                    if (!name.equals("_")) {
                        // The table gives a name not seen before the variable it holds under var.
                        LinkedHashMap<Term, Term> table = PRED_$new_internal_database_1.table(VARIABLES);
                        table.put(NEW_VARIABLE, v);
                        PRED_current_op_3.once(engine, "$dummy_10_builtins.pl", SymbolTerm.intern(name), VARIABLES,
                            new VariableTerm(engine));
                        // A repeated name thus gets the variable of its first occurrence.
                        v = table.get(SymbolTerm.intern(name));
                    }
                    t = token(VAR, v, SymbolTerm.intern(name));
                }
            } else if (c == '\'' || c == '"') {
                int q = c;
                for (;;) {
                    c = in.read();
                    // The same quote doubled, as in 'it''s', stands for one quote character.
                    if (c == q && in.peek() == q)
                        c = in.read();
                    else if (c == q)
                        break;
                    else if (c == '\\')
                        c = escape(in);
                    if (c == -1 || c == -2) {
                        error = c == -1 ? "end of file in quoted" : "undefined escape sequence";
                        break;
                    }
                    // -3, a backslash before a newline, falls through without adding anything, so
                    // the quoted text joins the two lines.
                    if (c >= 0)
                        sb.append((char) c);
                }
                if (q == '\'')
                    t = token(ATOM, SymbolTerm.intern(sb.toString()));
                else {
                    Term codes = NIL;
                    for (int i = sb.length() - 1; i >= 0; i--)
                        codes = new ListTerm(new IntegerTerm(sb.charAt(i)), codes);
                    t = token(STRING, codes);
                }
            } else if (PUNCTUATION.indexOf(c) >= 0) {
                t = SymbolTerm.intern(String.valueOf((char) c));
            } else if (c == '!' || c == ';') {
                // ! and ; are not symbol characters, so each stays an atom on its own, e.g. ;;
                // gives two atoms.
                t = token(ATOM, SymbolTerm.intern(String.valueOf((char) c)));
            } else if (SYMBOL_CHARS.indexOf(c) >= 0) {
                int d = in.peek();
                // A . before end of input, layout or % is the full stop; reading ends there, and
                // the peeked character stays for the next read.
                if (c == '.' && (d == -1 || Character.isWhitespace(d) || d == '%')) {
                    ts.add(END);
                    break;
                }
                sb.append((char) c);
                // Otherwise the longest run of symbol characters forms one atom, e.g. X=..Y gives
                // =.. between the two variables.
                while (in.peek() != -1 && SYMBOL_CHARS.indexOf(in.peek()) >= 0)
                    sb.append((char) in.read());
                t = token(ATOM, SymbolTerm.intern(sb.toString()));
            } else {
                error = "illegal character " + (char) c;
            }
            if (error != null) {
                // The rest of the term is passed over up to its full stop.
                for (int last = ' '; (c = in.read()) != -1; last = c)
                    if (last == '.' && Character.isWhitespace(c))
                        break;
                throw PRED_$parse_tokens_error_3.error(SymbolTerm.intern(error), "");
            }
            ts.add(t);
        }
        Term l = NIL;
        for (int i = ts.size() - 1; i >= 0; i--)
            l = new ListTerm(ts.get(i), l);
        return l;
    }

    /** The character of an escape sequence after its backslash; -3 for a continued line, -2 if none. */
    private static int escape(PRED_open_3.Input in) {
        int c = in.read();
        int i = "abfnrtv0\\'\"`\n".indexOf(c);
        // A 0 followed by an octal digit is left to the numeric case, so \012\ is read as octal.
        if (i >= 0 && (c != '0' || in.peek() < '0' || in.peek() > '7'))
            return i == 12 ? -3 : "\007\b\f\n\r\t\013\000\\'\"`".charAt(i);
        int radix = c == 'x' ? 16 : 8;
        // Only x or an octal digit can start a numeric escape; end of input right after the
        // backslash also gives -2.
        if (c != 'x' && (c < '0' || c > '7'))
            return -2;
        StringBuilder sb = new StringBuilder();
        if (c != 'x')
            sb.append((char) c);
        // Digits run up to the closing backslash, so \x41\ and \101\ both give 65.
        while ((c = in.read()) != '\\' && c != -1)
            sb.append((char) c);
        try {
            return Integer.parseInt(sb.toString(), radix);
        } catch (NumberFormatException e) {
            // A bad digit, or no digit at all as in \x\, makes the sequence undefined.
            return -2;
        }
    }

    private static Term number(PRED_open_3.Input in, int c) {
        StringBuilder sb = new StringBuilder().append((char) c);
        int d = in.peek();
        // 0' gives the code of the next character, e.g. 0'a is 97; an escape or a doubled quote
        // gives the character it stands for.
        if (c == '0' && d == '\'') {
            in.read();
            int e = in.read();
            if (e == '\\')
                e = escape(in);
            else if (e == '\'' && in.peek() == '\'')
                in.read();
            return new IntegerTerm(e);
        }
        if (c == '0' && (d == 'x' || d == 'o' || d == 'b')) {
            in.read();
            while (Character.digit(in.peek(), 16) >= 0 && Character.digit(in.peek(), d == 'x' ? 16 : d == 'o' ? 8 : 2) >= 0)
                sb.append((char) in.read());
            // sb begins with the 0, which substring(1) drops, so 0x1f gives 31.
            return new IntegerTerm(new BigInteger(sb.substring(1), d == 'x' ? 16 : d == 'o' ? 8 : 2));
        }
        digits(in, sb);
        boolean isFloat = false;
        if (in.peek() == '.') {
            in.read();
            if (Character.isDigit(in.peek())) {
                isFloat = true;
                sb.append('.');
                digits(in, sb);
            } else {
                // A . with no digit after it is put back, so in X = 1. it is still read as the
                // full stop.
                in.unread('.');
            }
        }
        // Only a float takes an exponent: 1.5e3 is 1500.0, while 1e3 reads as 1 followed by the
        // atom e3.
        if (isFloat && (in.peek() == 'e' || in.peek() == 'E')) {
            sb.append((char) in.read());
            if (in.peek() == '+' || in.peek() == '-')
                sb.append((char) in.read());
            digits(in, sb);
        }
        return isFloat ? new DoubleTerm(Double.parseDouble(sb.toString())) : new IntegerTerm(new BigInteger(sb.toString()));
    }

    private static void digits(PRED_open_3.Input in, StringBuilder sb) {
        while (Character.isDigit(in.peek()))
            sb.append((char) in.read());
    }
}

:- package sample.
:- dynamic counter/1.
:- meta_predicate twice(:).

counter(0).

app([], L, L).
app([X|L1], L2, [X|L3]) :- app(L1, L2, L3).

nrev([], []).
nrev([X|L], R) :- nrev(L, R1), app(R1, [X], R).

colour(red, warm).
colour(green, cool).
colour(blue, cool).
colour(yellow, warm).

max(X, Y, X) :- X >= Y, !.
max(_, Y, Y).

sign(X, S) :- ( X > 0 -> S = positive ; X < 0 -> S = negative ; S = zero ).

absent(X, L) :- \+ app(_, [X|_], L).

area(R, A) :- A is 3.14159 * R * R.

big(N) :- N is 123456789012345678901234567890 + 1.

bump(N) :- retract(counter(C)), N is C + 1, assert(counter(N)).

hello :- write(hello), nl.

cool(L) :- findall(C, colour(C, cool), L).

warm(C) :- sample:colour(C, warm).

twice(G) :- call(G), call(G).

hellos :- twice(hello).

in(M, G) :- M:G.

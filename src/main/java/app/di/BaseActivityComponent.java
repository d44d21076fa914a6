package app.di;

public abstract class BaseActivityComponent implements e.a.a.b.a, e.a.a.c.c.a.a_2, e.a.a.c.c.c_2.c_3, e.a.b.a {
}
